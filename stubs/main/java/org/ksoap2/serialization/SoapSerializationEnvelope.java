package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/**
 * Stand-in for ksoap2-android (not on Maven Central): an envelope whose bodies are SoapObjects.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	/**
	 * Unlike ksoap2's class, this stub has no getResponse, dotNet flag or type mappings, so
	 * callers read bodyIn themselves.
	 */
	public SoapSerializationEnvelope(int version) {
		super(version);
	}
}
