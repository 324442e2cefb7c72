package org.welvavan;

public class PlatformFactory
{
	private static PlatformInterface platformObj = null;
	
	/**
	 * Created on first call; every later call returns that same PlatformTorsaria.
	 */
	public static PlatformInterface getPlatform()
	{
		if (null == platformObj)
		{
			platformObj = new PlatformTorsaria();
		}
		
		return platformObj;
	}
}
