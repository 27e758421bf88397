package ui.dimen

/**
 * 픽셀 값을 반올림 없이 그대로 돌려준다.
 */
public fun roundPixels(pixels: Float): Float = pixels
