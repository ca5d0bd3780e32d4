package net.minecraft.util;

public class MovementInputFromOptions {
}
