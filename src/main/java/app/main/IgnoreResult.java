package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResult extends Lambda implements Function1 {
	public static final IgnoreResult INSTANCE = new IgnoreResult();
	/**
	 * Drops its argument and always returns Unit.
	 */
	@Override public Object invoke(Object input) {
		return Unit.INSTANCE;
	}
	public IgnoreResult() {
		super(1);
	}
}
