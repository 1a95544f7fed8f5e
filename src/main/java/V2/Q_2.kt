package V2

import C0.d_2
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * JSON tree reader over the lexer [d]. app.json.JsonValueReader picks the member by the next token;
 * each member takes that value's text from the lexer and builds the element with
 * kotlinx.serialization's public parser, which tells strings from literals and reads nested values
 * (as deep as they go) itself.
 */
class Q_2(@JvmField val d: d_2) {

    /** A string or (isString false) a literal. */
    fun h(isString: Boolean): JsonElement = Json.parseToJsonElement(d.takeValue())

    /** An array. */
    fun g(): JsonElement = Json.parseToJsonElement(d.takeValue())

    companion object {
        /** An object; the parser recurses into its values, so the caller's [scope] is not needed. */
        fun e(reader: Q_2, scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement =
            Json.parseToJsonElement(reader.d.takeValue())
    }
}
