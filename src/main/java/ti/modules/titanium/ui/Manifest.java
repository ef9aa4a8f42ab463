package ti.modules.titanium.ui;

public final class Manifest {
    public static final class permission {
        /**
         * Holds the same string as com.evrerix.temperomanero.Manifest. Keep the two equal.
         */
        public static final String C2D_MESSAGE = "com.evrerix.temperomanero.permission.C2D_MESSAGE";
    }
}
