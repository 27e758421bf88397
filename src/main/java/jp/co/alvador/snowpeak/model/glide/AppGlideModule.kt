/*
 * Extends Glide's AppGlideModule without overriding any of its configuration hooks.
 */
package jp.co.alvador.snowpeak.model.glide

class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
