// Stand-in for Bukkit's Material: the materials the plug-in and the stand-in world use, with Minecraft's ids; not the real API.
package org.bukkit;

public enum Material {
	AIR(0), GRASS(2), DIRT(3), WOOD(5), OBSIDIAN(49), FIRE(51), DRAGON_EGG(122), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266),
	STICK(280), STRING(287), SIGN(323), SADDLE(329), LEATHER(334), GOLD_NUGGET(371), GLASS_BOTTLE(374), BLAZE_POWDER(377),
	EYE_OF_ENDER(381), EXP_BOTTLE(384), IRON_HORSE_ARMOR(417), GOLD_HORSE_ARMOR(418), DIAMOND_HORSE_ARMOR(419), NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
