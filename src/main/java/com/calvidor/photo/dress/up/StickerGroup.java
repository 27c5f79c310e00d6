package com.calvidor.photo.dress.up;

/**
 * Stickers that belong together; a sticker that replaces another takes over its group.
 */
public class StickerGroup {
}
