package app.reflect

import com.squareup.moshi.Moshi

/**
 * The JSON library type that ApiClient and the app.json bindings are typed to (T of ApiClient):
 * one Moshi instance parses the success bodies (Retrofit converter) and the error bodies.
 */
typealias ReflectTarget = Moshi
