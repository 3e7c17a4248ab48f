/*
 * Declares a thumbnail plugin that is a Landscapist loading-state image plugin.
 */
package com.skydoves.landscapist.placeholder.thumbnail

import com.skydoves.landscapist.plugins.ImagePlugin

public class ThumbnailPlugin : ImagePlugin.LoadingStatePlugin
