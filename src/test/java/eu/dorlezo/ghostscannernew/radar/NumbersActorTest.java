/*
 * These tests check how NumbersActor grows its text column over time and how leftover time carries
 * into total.
 */
package eu.dorlezo.ghostscannernew.radar;

import static org.junit.Assert.*;

import org.junit.Test;

public class NumbersActorTest
{
	private static int lines(NumbersActor n)
	{
		return n.text.split("\n").length;
	}

	@Test
	public void addsANumberEachIntervalOfItsSensitivityCarryingTimeOver()
	{
		NumbersActor n = new NumbersActor(650, 1150, null, "numbers");
		// After five seconds, even before it is visible, the column holds 50 lines.
		n.act(5);
		assertEquals(50, lines(n));
		n.setVisible(true);
		for (int s = 3; s >= 1; s--)
		{
			n.sensitivity = s;
			int before = lines(n);
			// The interval is 4 - s seconds (3 gives 1 s, 1 gives 3 s). Stopping 0.01 s short adds
			// nothing, and 0.03 s more passes it by 0.02 s, which stays in total.
			n.act(4 - s - 0.01f);
			assertEquals(before, lines(n));
			n.act(0.03f);
			assertEquals(before + 1, lines(n));
			assertEquals(0.02f, n.total, 0.001f);
			n.total = 0;
		}
	}
}
