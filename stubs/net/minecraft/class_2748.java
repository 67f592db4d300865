// Stand-in for Minecraft's ExperienceBarUpdateS2CPacket: the experience bar sent to a client.
package net.minecraft;

public record class_2748(float barProgress, int experience, int experienceLevel) {}
