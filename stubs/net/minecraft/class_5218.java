// Stand-in for Minecraft's WorldSavePath: only the world folder itself.
package net.minecraft;

public enum class_5218 { field_24188 }
