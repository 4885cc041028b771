/*
 * Checks OrderRelation.fetch against the TelecomServer the test starts. Before payment, fetch
 * reports result code 2 and type -1. After setPaid(true) it reports code 0, type 2, an end time,
 * and a transaction id of "R" followed by the third and fourth arguments, "8001" and
 * "460030012345678". The final setPaid(false) returns the server to unpaid.
 */
package com.bralenix.iap;

import static org.junit.Assert.assertEquals;

import in.dalvino.stub.TelecomServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderRelationTest {

	@Test
	public void fetchQueriesOverSoap() throws Exception {
		TelecomServer.start();
		OrderRelationResult none = OrderRelation.fetch(RuntimeEnvironment.getApplication(), "CTKEY0001", "8001", "460030012345678", true);
		assertEquals(2, none.getResultCode());
		assertEquals(-1, none.getType());

		TelecomServer.setPaid(true);
		OrderRelationResult paid = OrderRelation.fetch(RuntimeEnvironment.getApplication(), "CTKEY0001", "8001", "460030012345678", true);
		assertEquals(0, paid.getResultCode());
		assertEquals(2, paid.getType());
		assertEquals("20301231235959", paid.getEndTime());
		assertEquals("R8001460030012345678", paid.getTransId());
		TelecomServer.setPaid(false);
	}
}
