/*
 * The app's root activity, which takes all of its behavior from TiRootActivity unchanged.
 */
package com.evrerix.temperomanero;

import org.appcelerator.titanium.TiRootActivity;

public final class TemperoManeroPortoFerreiraActivity
    extends TiRootActivity
{
}
