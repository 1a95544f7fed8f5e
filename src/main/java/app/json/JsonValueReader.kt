package app.json

import C0.d_2
import V2.Q_2
import kotlinx.serialization.json.JsonElement

class JsonValueReader(
    private val reader: Q_2
) {

    suspend operator fun invoke(scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
        val lexer = reader.d as d_2
        // Dispatch on the code of the next token
        return when (lexer.A().toInt()) {
            1 -> reader.h(true)
            0 -> reader.h(false)
            6 -> Q_2.e(reader, scope)
            8 -> reader.g()
            else -> lexer.q("Can't begin reading element, unexpected token")
        }
    }
}
