package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.norratec.communicationHandler.DataAccessManager;
import org.robolectric.RuntimeEnvironment;

/** Sign up and sign in against the backend and prosody. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {

	@Test
	public void newNumberSignsUpAndReachesTheMainScreen() throws Exception {
		String[] user = TestHost.signUp(null);
		assertEquals(user[0], DataAccessManager.getMobileNumber(RuntimeEnvironment.getApplication()));
		assertNotNull(DataAccessManager.getAuthToken(RuntimeEnvironment.getApplication()));
	}
}
