/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package easy.language.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "easy.language.app.permission.C2D_MESSAGE";
    }
}
