/*
 * Building one prints the configured prefix to standard output.
 */
package me.velratec.prefix;

public class Other {
	
	public Other() {
		System.out.println(me.velratec.prefix.Language.CONFIG_PREFIX);
	}
	
}
