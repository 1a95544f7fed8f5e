/*
 * Scans a JSON string with one shared cursor. peekNextToken skips whitespace and classifies the
 * next character. takeValue cuts out one whole value by tracking quotes and bracket depth, and
 * leaves the separator after it for the next peek.
 */
package app.json

import kotlinx.serialization.SerializationException

/**
 * Lexer over one JSON text, read by [JsonTreeReader]. [peekNextToken] gives the code of the next
 * token without taking it, in kotlinx.serialization's numbering: 0 a literal (number, true, false,
 * null), 1 a string, 4 comma, 5 colon, 6 object start, 7 object end, 8 array start, 9 array end,
 * 10 the end.
 */
class JsonLexer(private val source: String) {

    private var position = 0

    fun peekNextToken(): Byte {
        while (position < source.length && source[position].isWhitespace()) position++
        if (position == source.length) return 10
        return when (source[position]) {
            '"' -> 1
            ',' -> 4
            ':' -> 5
            '{' -> 6
            '}' -> 7
            '[' -> 8
            ']' -> 9
            else -> 0
        }
    }

    /** Takes the text of the value at the next token: one string or literal, or a whole object or array. */
    fun takeValue(): String {
        peekNextToken()
        val start = position
        var depth = 0
        var quoted = false
        // A comma, colon, unmatched closing bracket or whitespace at depth 0 stops the scan before
        // it is taken. For 12, the value is 12 and the comma stays.
        while (position < source.length) {
            val c = source[position]
            if (quoted) {
                if (c == '\\') position++ else if (c == '"') quoted = false
            } else when (c) {
                '"' -> quoted = true
                '{', '[' -> depth++
                '}', ']' -> if (depth == 0) break else depth--
                ',', ':' -> if (depth == 0) break
                else -> if (depth == 0 && c.isWhitespace()) break
            }
            // The character is taken before the stop check, so a closing quote or bracket at depth
            // 0 ends the value with it included. For {"a":1}, the scan returns {"a":1}.
            position++
            if (depth == 0 && !quoted && (c == '"' || c == '}' || c == ']')) break
        }
        // minOf keeps the end in range when an escape at the last character has moved position
        // past the end.
        return source.substring(start, minOf(position, source.length))
    }

    fun fail(message: String): Nothing =
        throw SerializationException("Unexpected JSON token at offset $position: $message")
}
