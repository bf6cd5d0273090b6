package y9;

/**
 * Kotlin's no-argument function type (kotlin.jvm.functions.Function0 returning Unit) under the
 * name the code casts actions to.
 */
public interface a_2 extends kotlin.jvm.functions.Function0<kotlin.Unit> {
}
