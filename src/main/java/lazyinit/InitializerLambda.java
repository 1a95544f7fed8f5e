/*
 * A lazy initializer that builds the value chosen by kind. Only kind 6 is known; any other kind
 * throws IllegalStateException the first time the lazy is read.
 */
package lazyinit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Initializers of the app's lazy values, one per kind.
 */
public final class InitializerLambda extends Lambda implements Function0 {
    public final int kind;

    public InitializerLambda(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 6:
                // The Json that decodes conf210.json; keys the app does not know are skipped.
                return JsonKt.Json(Json.Default, builder -> {
                    builder.setIgnoreUnknownKeys(true);
                    return Unit.INSTANCE;
                });
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
