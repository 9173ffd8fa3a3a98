/*
 * Runs the JoinVerify plug-in end to end. When no server is up, run launches standin.Server in its
 * own JVM and types a script of actions (join, op, move, chat, click, quit) on its standard input.
 * It returns everything the server prints, which the tests match along with the YAML files left
 * under plugins/JoinVerify. Since run closes the input, each test gets one script. A test that
 * must act before typing, as the reload test does, calls start and reads the output itself.
 */
package me.velratec;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.endsWith;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each job typed into the stand-in server as the README's start command runs it. */
public class JoinVerifyTest {

	/**
	 * PREFIX opens the plug-in's chat lines; END is the disable line printed last, so an endsWith
	 * check shows that nothing followed the last action.
	 */
	private static final String PREFIX = "§8[§eJoin§bVerify§8] ", END = "[console] §8[§e§lJoin§b§lVerify§8] §chas been disabled.\n";
	/** Op, an operator who has joined and moved to 5 70 5; and the menu. */
	private static final String OP = "join Op\nop Op\nmove Op 5 70 5\n", SETUP = "chat Op /jv setup\n";

	/**
	 * Each test gets a new folder under target as the server's working directory, so
	 * plugins/JoinVerify starts empty every time.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder(new File("target"));
	private Process server;
	private BufferedReader output;

	private void start() throws Exception {
		String target = new File("target").getAbsolutePath(), classpath = "";
		// Leaves out class-path entries under target, such as the plug-in's classes, so the child
		// loads the plug-in only from the folder passed to standin.Server.
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			classpath += entry.startsWith(target) ? "" : entry + File.pathSeparator;
		}
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classpath, "standin.Server", target + "/classes")
				.directory(folder.getRoot()).redirectErrorStream(true).start();
		output = new BufferedReader(new InputStreamReader(server.getInputStream(), UTF_8));
	}

	/** Types the lines and stop; gives what the server prints from then on. */
	private String run(String lines) throws Exception {
		if (server == null) {
			start();
		}
		// Closing the writer ends the server's input, so readLine reaches end of stream once the
		// process exits; this also means run works once per started server.
		try (Writer input = new OutputStreamWriter(server.getOutputStream(), UTF_8)) {
			input.write(lines + "\nstop\n");
		}
		String printed = "";
		for (String line; (line = output.readLine()) != null;) {
			printed += line + "\n";
		}
		return printed;
	}

	private Path file(String name) {
		return folder.getRoot().toPath().resolve("plugins/JoinVerify/" + name);
	}

	private String read(String name) throws Exception {
		return new String(Files.readAllBytes(file(name)), UTF_8);
	}

	/**
	 * split with limit -1 keeps trailing empty pieces, so "a WOOD_CLICK b WOOD_CLICK" gives 3
	 * pieces and a count of 2.
	 */
	private static int count(String printed, String text) {
		return printed.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	public void enablesAndDisables() throws Exception {
		assertEquals(PREFIX + "\n[console] §8[§e§lJoin§b§lVerify§8] §ahas been enabled.\n" + END, run("stop"));
		assertThat(read("config.yml"), containsString("Title: JoinVerify Setup"));
	}

	@Test
	public void jvShowsHelpToOperatorsAndRefusesOthers() throws Exception {
		String printed = run(OP + "chat Op /jv\njoin Bob\nmove Bob 1 64 1\nchat Bob /jv");
		assertThat(printed, containsString("[Op] message: §8» §a/jv §bsetup only §c❤.\n"));
		assertThat(printed, endsWith("[Bob] message: " + PREFIX + "§cYou don't have permissions.\n" + END));
	}

	@Test
	public void setupOpensTheMenu() throws Exception {
		String printed = run(OP + SETUP);
		assertThat(printed, containsString("[Op] hears CHICKEN_EGG_POP (volume 0.9, pitch 0.9)\n[Op] opens \"JoinVerify Setup\" (45 slots)\n"));
		for (String item : new String[] { "12: EGG", "14: EYE_OF_ENDER", "22: REDSTONE_COMPARATOR", "30: GOLD_INGOT", "32: FERMENTED_SPIDER_EYE" }) {
			assertThat(printed, containsString("[Op]   slot " + item));
		}
	}

	private void savesAndVisits(String key, int save, String saved, int visit, String visited) throws Exception {
		// Op saves his spot 5 70 5 through the save slot, walks to 9 64 9, reopens the menu and
		// clicks the visit slot, which must bring him back to 5 70 5.
		String printed = run(OP + SETUP + "click Op " + save + "\nmove Op 9 64 9\n" + SETUP + "click Op " + visit);
		assertThat(printed, containsString("[Op] closes \"JoinVerify Setup\"\n[Op] message: " + PREFIX + saved + "\n[Op] hears ANVIL_USE"));
		assertThat(printed, containsString(PREFIX + visited));
		assertThat(printed, endsWith("[Op] stands at world 5.0 70.0 5.0 (yaw 0.0, pitch 0.0)\n" + END));
		assertThat(read("JoinVerify.yml"), containsString(key + ":\n  X: 5.0\n  Y: 70.0\n  Z: 5.0\n  Yaw: 0.0\n  Pitch: 0.0\n  World: world\n"));
	}

	@Test
	public void spawnIsSavedAndVisited() throws Exception {
		savesAndVisits("Spawn", 12, "§aSpawn saved.", 14, "§aTeleported to spawn.");
	}

	@Test
	public void verifyLocationIsSavedAndVisited() throws Exception {
		savesAndVisits("JoinVerify", 30, "§aVerify location saved.", 32, "§aTeleported to verify location.");
	}

	@Test
	public void reloadReadsTheConfigAgain() throws Exception {
		start();
		// Discards output up to the enable line before editing config.yml, so printed, and the
		// WOOD_CLICK count, cover only what follows.
		while (!output.readLine().contains("has been enabled.")) {
		}
		Files.write(file("config.yml"), read("config.yml").replace("Config reloaded.", "Edited.").getBytes(UTF_8));
		String printed = run(OP + SETUP + "click Op 22");
		assertThat(printed, containsString("[Op] message: " + PREFIX + "§aEdited.\n[Op] hears WOOD_CLICK"));
		assertEquals(3, count(printed, "WOOD_CLICK"));
	}

	@Test
	public void joiningPlayerIsHeldHiddenAtTheVerifyLocation() throws Exception {
		// Slot 30 saves Op's 5 70 5 as the verify location; Op then moves away, so Bob must be
		// sent to the saved spot, not to where Op stands.
		String printed = run(OP + SETUP + "click Op 30\nmove Op 9 64 9\njoin Bob");
		assertThat(printed, endsWith("[Bob] stands at world 5.0 70.0 5.0 (yaw 0.0, pitch 0.0)\n[Op] can no longer see Bob\n[Bob] can no longer see Op\n"
				+ "[Bob] sidebar \"§e§lJoinVerify\" [§7Welcome!, §7Move to verify, §bGood luck]\n"
				+ "[Bob] message: " + PREFIX + "§7Welcome §eBob§7! Move to verify.\n" + END));
	}

	@Test
	public void chatAndCommandsWaitForTheFirstMove() throws Exception {
		// Bob is op, so /jv would print help; the chat and /jv before his first move must be
		// dropped, leaving one help reply.
		String printed = run("join Bob\nop Bob\nchat Bob hello\nchat Bob /jv\nmove Bob 1 64 1\nchat Bob again\nchat Bob /jv");
		assertThat(printed, not(containsString("<Bob> hello")));
		assertThat(printed, containsString("[all] <Bob> again\n"));
		assertEquals(1, count(printed, "Help"));
	}

	@Test
	public void firstMoveSendsThePlayerToSpawn() throws Exception {
		// Slot 12 saves spawn at Op's 5 70 5, where Bob's first move must send him.
		String printed = run(OP + SETUP + "click Op 12\njoin Bob\nmove Bob 1 64 1");
		assertThat(printed, containsString("[Bob] message: " + PREFIX + "§aThanks Bob, you are verified.\n[Op] sees Bob again\n[Bob] sees Op again\n"
				+ "[Bob] stands at world 5.0 70.0 5.0 (yaw 0.0, pitch 0.0)\n[Bob] sidebar: none\n"));
	}

	@Test
	public void quitRunsWithoutError() throws Exception {
		assertThat(run("join Bob\nquit Bob"), endsWith("Move to verify.\n" + END));
	}

	@Test
	public void clicksOnEmptySlotsOrBelowTheMenuDoNothing() throws Exception {
		// Slot 13 is empty, 45 is one past the last slot of the 45-slot menu and 60 lies further
		// out; the output must still end with the menu listing.
		assertThat(run(OP + SETUP + "click Op 13\nclick Op 45\nclick Op 60"), endsWith("Click to teleport!]\n" + END));
	}
}
