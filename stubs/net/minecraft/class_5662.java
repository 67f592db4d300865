// Stand-in for Minecraft's UniformLootNumberProvider: a roll count drawn evenly between two bounds, rounded.
package net.minecraft;

import java.util.Random;

public record class_5662(float min, float max) {
    public static class_5662 method_32462(float min, float max) { return new class_5662(min, max); }

    public int roll(Random random) { return Math.round(min + random.nextFloat() * (max - min)); }
}
