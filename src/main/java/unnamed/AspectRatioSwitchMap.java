/*
 * Builds a lookup from AspectRatioOption ordinal to a small case number, so a switch can branch on
 * fixed numbers: R16_9 gives 1, R4_3 gives 2, and any other constant keeps the array default 0.
 */
package unnamed;

public abstract class AspectRatioSwitchMap
{
	public static final int[] $SwitchMap$unnamed$AspectRatioOption;

	static
	{
		int[] ordinals = new int[AspectRatioOption.values().length];
		try
		{
			ordinals[AspectRatioOption.R16_9.ordinal()] = 1;
		}
		catch(NoSuchFieldError e)
		{
			// Constant absent at runtime; it stays unmapped.
		}
		try
		{
			ordinals[AspectRatioOption.R4_3.ordinal()] = 2;
		}
		catch(NoSuchFieldError e)
		{
			// Constant absent at runtime; it stays unmapped.
		}
		$SwitchMap$unnamed$AspectRatioOption = ordinals;
	}
}
