package app.util

import retrofit2.HttpException

fun HttpException.isServerError(): Boolean {
    // Inclusive 5xx range on code(): 500 and 503 give true, 499 gives false.
    return code() in 500..599
}
