/*
 * Holds the mod id string; init has an empty body.
 */
package g10per.soul_path;

public final class SoulPath {

    public static final String MOD_ID = "soul_path";

    public static void init() {}
}
