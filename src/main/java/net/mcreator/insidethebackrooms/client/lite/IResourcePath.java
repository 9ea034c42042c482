package net.mcreator.insidethebackrooms.client.lite;

/** Путь ассета FX — тонкая обёртка над строкой. */
public record IResourcePath(String path)
{
}
