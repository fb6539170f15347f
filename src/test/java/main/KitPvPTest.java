package main;

import static org.junit.Assert.*;

import java.nio.file.*;
import net.md_5.bungee.api.ChatColor;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class KitPvPTest{
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final Player player = new Player("Steve");

	@Before
	public void enable() throws Exception{
		// Each load builds a new plugin manager and command set, so listeners from an earlier test
		// are dropped.
		Bukkit.loadPlugin(plugins.getRoot());
	}

	private static String shown(Object seen){
		return ChatColor.stripColor(seen.toString());
	}

	private static String told(CommandSender sender){
		// Reads the newest message; a sender told nothing throws here, so silent cases check
		// messages.isEmpty() instead.
		return shown(sender.messages.get(sender.messages.size() - 1));
	}

	private static boolean call(Event event) throws Exception{
		Bukkit.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private Villager spawn() throws Exception{
		Villager villager = new Villager();
		call(new CreatureSpawnEvent(villager));
		return villager;
	}

	private Inventory menu(){
		// Sets op because kits is refused without permission; the player then stays op for the
		// rest of the test.
		player.op = true;
		Bukkit.dispatchCommand(player, "kits");
		return player.openInventory;
	}

	@Test
	public void enableWritesTheConfigWhoseEditsShowAfterARestart() throws Exception{
		assertEquals("[KitPvP] KitPvP is now enabled!)", told(Bukkit.console));
		Path file = plugins.getRoot().toPath().resolve("KitPvP/config.yml");
		String config = new String(Files.readAllBytes(file));
		assertTrue(config.contains("Kit1: Seargent Kit\n") && config.contains("Sword5: Generals Sword!\n"));
		// The edited file is read again by enable(), so slot 3 showing the new name proves saved
		// values win over the bundled defaults.
		Files.write(file, config.replace("Major Kit", "Colonel Kit").getBytes());
		enable();
		assertEquals("IRON_SWORD Colonel Kit {}", shown(menu().getItem(3)));
	}

	@Test
	public void kitsOpensTheMenuOnlyWithPermission(){
		Bukkit.dispatchCommand(player, "kits");
		assertEquals("[KitPvP] You do not have permission to choose a kit!", told(player));
		assertSame(player.getInventory(), player.openInventory);
		Inventory menu = menu();
		assertEquals("[KitPvP] Please select your kit!", told(player));
		assertEquals("[Kits] Select your kit!, 27 slots\n  0: WOOD_SWORD Seargent Kit {}\n  1: STONE_SWORD Lieutenant Kit {}\n  2: GOLD_SWORD Captian Kit {}\n  3: IRON_SWORD Major Kit {}\n  4: DIAMOND_SWORD General Kit {}", shown(menu));
	}

	@Test
	public void onlyALeftClickOnAKitSwordInTheMenuGivesThatKit() throws Exception{
		Inventory menu = menu();
		Inventory inventory = player.getInventory();
		inventory.setItem(0, new ItemStack(Material.STONE_SWORD));
		// A right click on a kit sword is cancelled yet gives nothing; empty slot 5 and the
		// player's own inventory are not cancelled, and slot 0 keeps its stone sword.
		assertTrue(call(new InventoryClickEvent(player, menu, 0, false)));
		assertFalse(call(new InventoryClickEvent(player, menu, 5, true)));
		assertFalse(call(new InventoryClickEvent(player, inventory, 0, true)));
		assertEquals("Inventory, 40 slots\n  0: STONE_SWORD", shown(inventory));
		// Each entry splits into the sword material, the name word and the armour material, used
		// as %s, %s and %3$s.
		String[] kits = {"WOOD Seargents LEATHER", "STONE Lieutenants CHAINMAIL", "GOLD Captians GOLD", "IRON Majors IRON", "DIAMOND Generals DIAMOND"};
		for(int slot = 0; slot < 5; slot++){
			player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 9, 1));
			assertTrue(call(new InventoryClickEvent(player, menu, slot, true)));
			// For slot 2 this expects a GOLD_SWORD named "Captians Sword!" with DAMAGE_ALL 1 in
			// slot 0, gold armour in 36 to 39, and nothing else.
			assertEquals(String.format("Inventory, 40 slots\n  0: %s_SWORD %s Sword! {DAMAGE_ALL=1}\n  36: %3$s_BOOTS\n  37: %3$s_LEGGINGS\n  38: %3$s_CHESTPLATE\n  39: %3$s_HELMET", (Object[]) kits[slot].split(" ")), shown(inventory));
			assertTrue(player.getActivePotionEffects().isEmpty());
		}
	}

	@Test
	public void kitVillagerToggles(){
		// No op is needed; each test's first call turns selector spawning on and the second turns
		// it off.
		Bukkit.dispatchCommand(player, "kitvillager");
		assertEquals("[KitPvP] A Kit Selector villager will be spawned now!", told(player));
		Bukkit.dispatchCommand(player, "kitvillager");
		assertEquals("[KitPvP] A regular villager will be spawned for now on!", told(player));
	}

	@Test
	public void villagersSpawnAsKitSelectorsOnlyWhileToggledOn() throws Exception{
		Bukkit.dispatchCommand(player, "kitvillager");
		Villager selector = spawn();
		// The custom name keeps its colour codes, so it is compared raw rather than through
		// shown().
		assertEquals(ChatColor.AQUA + "" + ChatColor.BOLD + "Kit Selector", selector.getCustomName());
		assertEquals("[SLOW, JUMP, HEAL]", selector.getActivePotionEffects().toString());
		Bukkit.dispatchCommand(player, "kitvillager");
		assertEquals("null, effects []", spawn().toString());
	}

	@Test
	public void onlyKitSelectorVillagersCannotBeHurt() throws Exception{
		assertFalse(call(new EntityDamageByEntityEvent(player, spawn())));
		assertTrue(player.messages.isEmpty());
		Bukkit.dispatchCommand(player, "kitvillager");
		assertTrue(call(new EntityDamageByEntityEvent(player, spawn())));
		assertEquals("[KitPvP] You may not hurt this villager", told(player));
	}

	@Test
	public void rightClickingAKitSelectorVillagerRunsKits() throws Exception{
		assertFalse(call(new PlayerInteractEntityEvent(player, spawn())));
		assertTrue(player.messages.isEmpty());
		Bukkit.dispatchCommand(player, "kitvillager");
		player.op = true;
		assertTrue(call(new PlayerInteractEntityEvent(player, spawn())));
		assertTrue(shown(player.openInventory).startsWith("[Kits] Select your kit!, 27 slots"));
	}

	@Test
	public void disableBroadcasts() throws Exception{
		Bukkit.getPluginManager().disablePlugin(Bukkit.loadPlugin(plugins.getRoot()));
		assertTrue(told(Bukkit.console).startsWith("[KitPvP] Oops! KitPvP is now Disabled."));
	}

	@Test
	public void theConsoleIsIgnored(){
		// Counts first, since the static console already holds messages from enable() and earlier
		// tests.
		int told = Bukkit.console.messages.size();
		Bukkit.dispatchCommand(Bukkit.console, "kits");
		Bukkit.dispatchCommand(Bukkit.console, "kitvillager");
		assertEquals(told, Bukkit.console.messages.size());
		// The player's first toggle still turns spawning on, so the console's kitvillager changed
		// nothing.
		Bukkit.dispatchCommand(player, "kitvillager");
		assertTrue(told(player).endsWith("Kit Selector villager will be spawned now!"));
	}
}
