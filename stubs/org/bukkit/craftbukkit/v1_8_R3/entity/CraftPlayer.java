package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

// CraftBukkit stand-in.
public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(String name, boolean op, int ping) {
		super(name, op);
		handle.ping = ping;
	}
	public EntityPlayer getHandle() { return handle; }
}
