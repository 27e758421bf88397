package jp.co.alvador.snowpeak.model.glide

class AppGlideModule : jp.co.alvador.snowpeak.model.glide.AppGlideModule()
