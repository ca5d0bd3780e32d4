package net.minecraft.client;

public class ClientBrandRetriever {
}
