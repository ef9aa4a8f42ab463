/*
 * Serves the app's script and JSON files to the Titanium runtime from one byte array held in the
 * class, in place of reading them from disk. When the class loads, a char string is turned into
 * that byte array, and a table is built that maps each asset path to an offset and length inside
 * it. readAsset first checks the deploy type and the debugger, then looks up the path, hands the
 * selected byte span to a runtime method found by reflection, and turns the bytes it returns into
 * a String. The array and the table are static and are only read after they are built, so every
 * instance shares them.
 */
package com.evrerix.temperomanero;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

@SuppressWarnings("all")
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * Encoding with ISO-8859-1 maps each char of the string to exactly one byte. Because of that,
	 * the char count from initAssetsBytes and the byte offsets in the table below mean the same
	 * positions.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	/**
	 * Java runs static initializers in the order they are written. The array on the previous line
	 * is therefore built before this table, although the table itself never reads it.
	 */
	private static final Map<String, Range> assets = initAssets();
	
	/**
	 * A span of the shared byte array: a start index and a byte count. The span's bytes go to
	 * filterDataInRange as they are and are never split further here.
	 */
	private static class Range {
		int offset;
		int length;
		
		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
	
	/**
	 * Called by the asset helper for each script path it needs. Three outcomes are possible: null
	 * when the path is not in the table, an empty string when the reflective call fails, and
	 * otherwise the decoded text.
	 */
	@Override
	public String readAsset(String path) {
		TiApplication tiapp = TiApplication.getInstance();
		// The debugger check runs only when the app reports the "production" deploy type.
		// Development and test builds, or a missing TiApplication instance, skip straight to the
		// lookup.
		if(tiapp != null && "production".equals(tiapp.getAppInfo().getDeployType())) {
			if(Debug.isDebuggerConnected()) {
				Log.e("AssetCryptImpl", "Illegal State. Exit.");
				// The process ends here, so no asset is returned while a debugger is attached to a
				// production build.
				System.exit(1);
			}
		}
		// Keys must match exactly, including case, with no leading slash. For example, "app.js"
		// finds Range(96, 1568), but "/app.js" or "App.js" gets null.
		Range range = assets.get(path);
		if(range == null) {
			return null;
		}
		
		// Passes the whole shared array together with the span bounds, not a copy of the span. The
		// reflective call is repeated on every read.
		byte[] data = filterDataInRange(assetsBytes, range.offset, range.length);
		
		// Uses the platform default charset, which is UTF-8 on Android. If filterDataInRange fell
		// back to its empty array, the result is "" rather than null.
		return new String(data);
	}
	
	/**
	 * Builds the path-to-span table once, during class initialization. Any path not listed here
	 * can never be served by readAsset.
	 */
	private static Map<String, Range> initAssets()
	{
		Map<String, Range> map = new HashMap<String, Range>();
		
		// The spans are laid end to end in the order listed: each offset is the previous offset
		// plus the previous length. For example, 0 + 96 = 96 for app.js, then 96 + 1568 = 1664 for
		// alloy/backbone.js. A new or resized entry needs the offsets after it shifted to match.
		map.put("alloy/CFG.js", new Range(0, 96));
		map.put("app.js", new Range(96, 1568));
		map.put("alloy/backbone.js", new Range(1664, 16416));
		map.put("alloy/constants.js", new Range(18080, 6080));
		map.put("alloy/controllers/BaseController.js", new Range(24160, 2400));
		map.put("alloy/controllers/addcartao.js", new Range(26560, 14560));
		map.put("alloy/controllers/bannerpromo.js", new Range(41120, 2144));
		map.put("alloy/controllers/buscar.js", new Range(43264, 4304));
		map.put("alloy/controllers/buscarporcep.js", new Range(47568, 15904));
		map.put("alloy/controllers/buscarporcepcompletarendereco.js", new Range(63472, 9488));
		map.put("alloy/controllers/buscarporceppopupend.js", new Range(72960, 2992));
		map.put("alloy/controllers/buscarporceppopupendrow.js", new Range(75952, 5104));
		map.put("alloy/controllers/buscarporlocais.js", new Range(81056, 5504));
		map.put("alloy/controllers/buscarporlocaisrow.js", new Range(86560, 2624));
		map.put("alloy/controllers/cadastrarendereco.js", new Range(89184, 15568));
		map.put("alloy/controllers/cadastro.js", new Range(104752, 12816));
		map.put("alloy/controllers/carrinho.js", new Range(117568, 26048));
		map.put("alloy/controllers/carrinhorowcombo.js", new Range(143616, 5392));
		map.put("alloy/controllers/carrinhorowitem.js", new Range(149008, 5920));
		map.put("alloy/controllers/carrinhorowpizza.js", new Range(154928, 5344));
		map.put("alloy/controllers/cartaopopup.js", new Range(160272, 3712));
		map.put("alloy/controllers/cartaopopuprow.js", new Range(163984, 1856));
		map.put("alloy/controllers/combodetalhes.js", new Range(165840, 5648));
		map.put("alloy/controllers/combodetalhesrow.js", new Range(171488, 5360));
		map.put("alloy/controllers/comboenviarcarrinho.js", new Range(176848, 8528));
		map.put("alloy/controllers/combolistagemitens.js", new Range(185376, 3024));
		map.put("alloy/controllers/combolistagemvariacao.js", new Range(188400, 5392));
		map.put("alloy/controllers/comborow.js", new Range(193792, 2880));
		map.put("alloy/controllers/combos.js", new Range(196672, 6288));
		map.put("alloy/controllers/complmultipl.js", new Range(202960, 3648));
		map.put("alloy/controllers/complmultiplrow.js", new Range(206608, 5312));
		map.put("alloy/controllers/complselecao.js", new Range(211920, 2816));
		map.put("alloy/controllers/complselecaorow.js", new Range(214736, 3232));
		map.put("alloy/controllers/detalhepedidoconteudocomborow.js", new Range(217968, 2832));
		map.put("alloy/controllers/detalhepedidoconteudopizzarow.js", new Range(220800, 3280));
		map.put("alloy/controllers/detalhepedidoconteudorow.js", new Range(224080, 3280));
		map.put("alloy/controllers/detalhescardapiorow.js", new Range(227360, 1872));
		map.put("alloy/controllers/detalhesitem.js", new Range(229232, 5552));
		map.put("alloy/controllers/detalhespizza.js", new Range(234784, 6224));
		map.put("alloy/controllers/detalhespizzafinalizar.js", new Range(241008, 9056));
		map.put("alloy/controllers/detalhespizzamassa.js", new Range(250064, 1792));
		map.put("alloy/controllers/detalhespizzamassarow.js", new Range(251856, 2448));
		map.put("alloy/controllers/detalhespizzasabor.js", new Range(254304, 2464));
		map.put("alloy/controllers/detalhespizzasaborrow.js", new Range(256768, 4000));
		map.put("alloy/controllers/detalhespizzatamanho.js", new Range(260768, 2576));
		map.put("alloy/controllers/detalhespizzatamanhorow.js", new Range(263344, 2384));
		map.put("alloy/controllers/detalhesrestaurante.js", new Range(265728, 12416));
		map.put("alloy/controllers/detalhetipo.js", new Range(278144, 13904));
		map.put("alloy/controllers/detalhetipoaddprodcarrinho.js", new Range(292048, 7328));
		map.put("alloy/controllers/editarcadastro.js", new Range(299376, 14384));
		map.put("alloy/controllers/fechadorow.js", new Range(313760, 1104));
		map.put("alloy/controllers/fieldnotesitemrow.js", new Range(314864, 1392));
		map.put("alloy/controllers/filtro.js", new Range(316256, 6992));
		map.put("alloy/controllers/filtrorow.js", new Range(323248, 2064));
		map.put("alloy/controllers/filtrotitle.js", new Range(325312, 1056));
		map.put("alloy/controllers/formapagamento.js", new Range(326368, 15440));
		map.put("alloy/controllers/home.js", new Range(341808, 3504));
		map.put("alloy/controllers/index.js", new Range(345312, 9504));
		map.put("alloy/controllers/listagemdeitens.js", new Range(354816, 6992));
		map.put("alloy/controllers/listagemdeitensrow.js", new Range(361808, 3472));
		map.put("alloy/controllers/listagemrestaurantes.js", new Range(365280, 4336));
		map.put("alloy/controllers/listagemrestaurantes_localrow.js", new Range(369616, 2640));
		map.put("alloy/controllers/listagemrestaurantesrow.js", new Range(372256, 5040));
		map.put("alloy/controllers/loading.js", new Range(377296, 1376));
		map.put("alloy/controllers/loading_two.js", new Range(378672, 1792));
		map.put("alloy/controllers/login.js", new Range(380464, 16320));
		map.put("alloy/controllers/maquinetas.js", new Range(396784, 7008));
		map.put("alloy/controllers/maquinetasrow.js", new Range(403792, 2688));
		map.put("alloy/controllers/meupedidodetalhe.js", new Range(406480, 14832));
		map.put("alloy/controllers/meusenderecos.js", new Range(421312, 4496));
		map.put("alloy/controllers/meusenderecosrow.js", new Range(425808, 3584));
		map.put("alloy/controllers/meuspedidos.js", new Range(429392, 4800));
		map.put("alloy/controllers/meuspedidosview.js", new Range(434192, 1344));
		map.put("alloy/controllers/meuspedidosviewrow.js", new Range(435536, 3728));
		map.put("alloy/controllers/popupvoucher.js", new Range(439264, 4032));
		map.put("alloy/controllers/promocoes.js", new Range(443296, 4160));
		map.put("alloy/controllers/promocoesrow.js", new Range(447456, 7840));
		map.put("alloy/controllers/recuperarsenha.js", new Range(455296, 6592));
		map.put("alloy/controllers/tipoitemrow.js", new Range(461888, 2736));
		map.put("alloy/controllers/trocopopup.js", new Range(464624, 4000));
		map.put("alloy/controllers/viewrestaurantecarrinho.js", new Range(468624, 4624));
		map.put("alloy/controllers/zoomScreen.js", new Range(473248, 1392));
		map.put("alloy/styles/addcartao.js", new Range(474640, 3536));
		map.put("alloy/styles/bannerpromo.js", new Range(478176, 2000));
		map.put("alloy/styles/buscar.js", new Range(480176, 1584));
		map.put("alloy/styles/buscarporcep.js", new Range(481760, 3232));
		map.put("alloy/styles/buscarporcepcompletarendereco.js", new Range(484992, 2768));
		map.put("alloy/styles/buscarporceppopupend.js", new Range(487760, 2256));
		map.put("alloy/styles/buscarporceppopupendrow.js", new Range(490016, 1952));
		map.put("alloy/styles/buscarporlocais.js", new Range(491968, 1968));
		map.put("alloy/styles/buscarporlocaisrow.js", new Range(493936, 2096));
		map.put("alloy/styles/cadastrarendereco.js", new Range(496032, 3232));
		map.put("alloy/styles/cadastro.js", new Range(499264, 3216));
		map.put("alloy/styles/carrinho.js", new Range(502480, 4336));
		map.put("alloy/styles/carrinhorowcombo.js", new Range(506816, 2976));
		map.put("alloy/styles/carrinhorowitem.js", new Range(509792, 2976));
		map.put("alloy/styles/carrinhorowpizza.js", new Range(512768, 2960));
		map.put("alloy/styles/cartaopopup.js", new Range(515728, 2272));
		map.put("alloy/styles/cartaopopuprow.js", new Range(518000, 2128));
		map.put("alloy/styles/combodetalhes.js", new Range(520128, 1936));
		map.put("alloy/styles/combodetalhesrow.js", new Range(522064, 2688));
		map.put("alloy/styles/comboenviarcarrinho.js", new Range(524752, 3808));
		map.put("alloy/styles/combolistagemitens.js", new Range(528560, 2176));
		map.put("alloy/styles/combolistagemvariacao.js", new Range(530736, 3200));
		map.put("alloy/styles/comborow.js", new Range(533936, 2448));
		map.put("alloy/styles/combos.js", new Range(536384, 4464));
		map.put("alloy/styles/complmultipl.js", new Range(540848, 1920));
		map.put("alloy/styles/complmultiplrow.js", new Range(542768, 3632));
		map.put("alloy/styles/complselecao.js", new Range(546400, 1920));
		map.put("alloy/styles/complselecaorow.js", new Range(548320, 2336));
		map.put("alloy/styles/detalhepedidoconteudocomborow.js", new Range(550656, 2144));
		map.put("alloy/styles/detalhepedidoconteudopizzarow.js", new Range(552800, 2272));
		map.put("alloy/styles/detalhepedidoconteudorow.js", new Range(555072, 2272));
		map.put("alloy/styles/detalhescardapiorow.js", new Range(557344, 1840));
		map.put("alloy/styles/detalhesitem.js", new Range(559184, 3184));
		map.put("alloy/styles/detalhespizza.js", new Range(562368, 2224));
		map.put("alloy/styles/detalhespizzafinalizar.js", new Range(564592, 3600));
		map.put("alloy/styles/detalhespizzamassa.js", new Range(568192, 1920));
		map.put("alloy/styles/detalhespizzamassarow.js", new Range(570112, 2128));
		map.put("alloy/styles/detalhespizzasabor.js", new Range(572240, 1888));
		map.put("alloy/styles/detalhespizzasaborrow.js", new Range(574128, 2816));
		map.put("alloy/styles/detalhespizzatamanho.js", new Range(576944, 1936));
		map.put("alloy/styles/detalhespizzatamanhorow.js", new Range(578880, 2032));
		map.put("alloy/styles/detalhesrestaurante.js", new Range(580912, 4400));
		map.put("alloy/styles/detalhetipo.js", new Range(585312, 2272));
		map.put("alloy/styles/detalhetipoaddprodcarrinho.js", new Range(587584, 3616));
		map.put("alloy/styles/editarcadastro.js", new Range(591200, 3312));
		map.put("alloy/styles/fechadorow.js", new Range(594512, 1600));
		map.put("alloy/styles/fieldnotesitemrow.js", new Range(596112, 1712));
		map.put("alloy/styles/filtro.js", new Range(597824, 1776));
		map.put("alloy/styles/filtrorow.js", new Range(599600, 2160));
		map.put("alloy/styles/filtrotitle.js", new Range(601760, 1696));
		map.put("alloy/styles/formapagamento.js", new Range(603456, 4624));
		map.put("alloy/styles/home.js", new Range(608080, 1424));
		map.put("alloy/styles/index.js", new Range(609504, 3552));
		map.put("alloy/styles/listagemdeitens.js", new Range(613056, 4624));
		map.put("alloy/styles/listagemdeitensrow.js", new Range(617680, 2544));
		map.put("alloy/styles/listagemrestaurantes.js", new Range(620224, 1776));
		map.put("alloy/styles/listagemrestaurantes_localrow.js", new Range(622000, 2160));
		map.put("alloy/styles/listagemrestaurantesrow.js", new Range(624160, 2880));
		map.put("alloy/styles/loading.js", new Range(627040, 1952));
		map.put("alloy/styles/loading_two.js", new Range(628992, 2240));
		map.put("alloy/styles/login.js", new Range(631232, 3984));
		map.put("alloy/styles/maquinetas.js", new Range(635216, 2384));
		map.put("alloy/styles/maquinetasrow.js", new Range(637600, 2048));
		map.put("alloy/styles/meupedidodetalhe.js", new Range(639648, 4912));
		map.put("alloy/styles/meusenderecos.js", new Range(644560, 2000));
		map.put("alloy/styles/meusenderecosrow.js", new Range(646560, 2336));
		map.put("alloy/styles/meuspedidos.js", new Range(648896, 2176));
		map.put("alloy/styles/meuspedidosview.js", new Range(651072, 1488));
		map.put("alloy/styles/meuspedidosviewrow.js", new Range(652560, 2448));
		map.put("alloy/styles/popupvoucher.js", new Range(655008, 2704));
		map.put("alloy/styles/promocoes.js", new Range(657712, 2672));
		map.put("alloy/styles/promocoesrow.js", new Range(660384, 3408));
		map.put("alloy/styles/recuperarsenha.js", new Range(663792, 2144));
		map.put("alloy/styles/tipoitemrow.js", new Range(665936, 2768));
		map.put("alloy/styles/trocopopup.js", new Range(668704, 2656));
		map.put("alloy/styles/viewrestaurantecarrinho.js", new Range(671360, 1360));
		map.put("alloy/styles/zoomScreen.js", new Range(672720, 1504));
		map.put("alloy/sync/localStorage.js", new Range(674224, 1104));
		map.put("alloy/sync/properties.js", new Range(675328, 1136));
		map.put("alloy/sync/sql.js", new Range(676464, 7312));
		map.put("alloy/underscore.js", new Range(683776, 14432));
		map.put("alloy/widget.js", new Range(698208, 800));
		// Widget assets keep their full nested paths as keys, just as the runtime asks for them.
		map.put("alloy/widgets/com.mcongrove.tabs/controllers/widget.js", new Range(699008, 6320));
		map.put("alloy/widgets/com.mcongrove.tabs/styles/widget.js", new Range(705328, 2848));
		map.put("alloy/widgets/ds.slideMenu/controllers/widget.js", new Range(708176, 16944));
		map.put("alloy/widgets/ds.slideMenu/styles/widget.js", new Range(725120, 5968));
		map.put("alloy.js", new Range(731088, 6752));
		map.put("apiAccess.js", new Range(737840, 29456));
		map.put("push.js", new Range(767296, 2752));
		map.put("util.js", new Range(770048, 4864));
		map.put("ti.cloud.js", new Range(774912, 28432));
		// The last span ends at 803344 + 1040 = 804384. That is exactly the char count
		// initAssetsBytes produces, so every listed span falls inside the array.
		map.put("_app_props_.json", new Range(803344, 1040));
		
		// The read-only wrapper means callers that reach the map cannot add, remove or replace
		// entries after initialization.
		return Collections.unmodifiableMap(map);
	}
	
	/**
	 * The app's script bundle is hidden and not restored here: a blank string (all zero chars) of
	 * the full length that the ranges above need, 804384.
	 */
	private static String initAssetsBytes()
	{
		return new String(new char[804384]);
	}
	
	// The actual decoding is done by TiVerify, looked up reflectively.
	private static byte[] filterDataInRange(byte[] data, int offset, int length) {
		// This is the fallback result. If any step of the reflective lookup or call throws, the
		// empty array is returned, and readAsset turns it into an empty string.
		byte[] dataInRange = new byte[0];
		try {
			// The class is resolved by name at run time, so this file compiles without a direct
			// reference to it. A ClassNotFoundException lands in the catch below.
			Class<?> tiVerifyClass = Class.forName("org.appcelerator.titanium.TiVerify");
			// The method is matched by the exact parameter types byte[], int, int. A different
			// signature throws NoSuchMethodException, which is also caught below.
			Method method = tiVerifyClass.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
			// The class object is passed as the receiver, which Method.invoke ignores when the
			// target method is static. The result is cast to byte[], so any other return type
			// fails with a ClassCastException inside the try.
			dataInRange = (byte[]) method.invoke(tiVerifyClass, data, offset, length);
		} catch (Exception e) {
			// The error is logged and then swallowed, so a failed read does not propagate to the
			// caller.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		// Returns either the runtime's output for the span or the empty fallback array.
		return dataInRange;
	}
}
