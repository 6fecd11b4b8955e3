package architectury_inject_soul_path_common_d19bf852ace04b90b2c54b08eb336712_bb7030313684c6bdc7712e1606d4079b04328d7b84a1b11695c47a76c555f4d7SoulPathcommon20devjar;

public final class PlatformMethods {

    /**
     * Returns the current mod loader target platform.
     * @return The current target platform as string
     */
    public static String getCurrentTarget() {
        // This build always reports the Fabric target; no runtime detection happens here.
        return "fabric";
    }
}
