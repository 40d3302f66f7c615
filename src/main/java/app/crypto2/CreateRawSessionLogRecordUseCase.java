package app.crypto2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreateRawSessionLogRecordUseCase extends ValueHolder {

	public CreateRawSessionLogRecordUseCase(int code, ErrorInfo errorInfo) {
		super(code, null);
	}

	// Default-argument bridge: bit 2 of the mask means errorInfo was omitted
	public CreateRawSessionLogRecordUseCase(int code, ErrorInfo errorInfo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// With bit 2 set, errorInfo is replaced by null. Both paths pass null to the superclass
		// anyway.
		this(code, (mask & 2) != 0 ? null : errorInfo);
	}
}
