/*
 * Reads one JSON element by peeking at the lexer's next token code and handing off to readValue,
 * readObject or readArray.
 */
package app.json

import kotlinx.serialization.json.JsonElement

class JsonValueReader(
    private val reader: JsonTreeReader
) {

    suspend operator fun invoke(scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
        val lexer = reader.lexer
        // Dispatch on the code of the next token
        return when (lexer.peekNextToken().toInt()) {
            // Codes 1 and 0 both call readValue and differ only in the flag passed.
            1 -> reader.readValue(true)
            0 -> reader.readValue(false)
            6 -> JsonTreeReader.readObject(reader, scope)
            8 -> reader.readArray()
            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
