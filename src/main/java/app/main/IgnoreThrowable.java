/*
 * No-op one-argument callback: the argument is dropped unread and Unit returned, so the single
 * static INSTANCE can be reused anywhere.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreThrowable extends Lambda<Unit> implements Function1<Object, Unit> {
	public static final IgnoreThrowable INSTANCE = new IgnoreThrowable();
	@Override public Unit invoke(Object input) {
		return Unit.INSTANCE;
	}
	public IgnoreThrowable() {
		super(1);
	}
}
