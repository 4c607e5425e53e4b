package rewards;

/**
 * The activity component implements this injector; the screen has no injected fields.
 */
public interface RewardsViewAllRailEntryPoint {
    void injectRewardsViewAllRailActivity();
}
