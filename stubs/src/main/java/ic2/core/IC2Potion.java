// Replacement for IC2's potions: radiation is set only when IC2 registers its potions, which nothing on this host does.
package ic2.core;

public class IC2Potion {
    public static IC2Potion radiation;
    public int field_76415_H;
}
