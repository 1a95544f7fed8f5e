/*
 * Each read hands one value's text from the shared lexer to Json.parseToJsonElement. All three
 * members therefore advance the lexer past exactly one value, whatever its kind.
 */
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * JSON tree reader over [lexer]. [JsonValueReader] picks the member by the next token;
 * each member takes that value's text from the lexer and builds the element with
 * kotlinx.serialization's public parser, which tells strings from literals and reads nested values
 * (as deep as they go) itself.
 */
class JsonTreeReader(@JvmField val lexer: JsonLexer) {

    /** A string or (isString false) a literal. */
    fun readValue(isString: Boolean): JsonElement = Json.parseToJsonElement(lexer.takeValue())

    /** An array. */
    fun readArray(): JsonElement = Json.parseToJsonElement(lexer.takeValue())

    /**
     * readObject takes the reader explicitly but reads through reader.lexer, so it moves the same
     * cursor as the other two reads.
     */
    companion object {
        /** An object; the parser recurses into its values, so the caller's [scope] is not needed. */
        fun readObject(reader: JsonTreeReader, scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement =
            Json.parseToJsonElement(reader.lexer.takeValue())
    }
}
