/*
 * Drives a full sign-up through TestHost.signUp and checks the stored mobile number and auth
 * token. It then reads the stub backend's log and requires that every POST naming the number went
 * over https.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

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
		int calls = 0;
		// The ++calls > 0 term only counts the line. It is always true once incremented, so every
		// matching POST is both counted and asserted.
		for (String line : Files.readAllLines(Paths.get("stubs/backend/target/backend.log")))
			if (line.startsWith("POST ") && line.contains(user[0]) && ++calls > 0)
				assertTrue(line, line.endsWith(" (https)"));
		assertTrue(calls > 2);
	}
}
