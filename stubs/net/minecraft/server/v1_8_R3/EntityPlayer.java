package net.minecraft.server.v1_8_R3;

// Minecraft server stand-in.
public class EntityPlayer {
	public int ping;
}
