/*
 * Fills the Lucee application scope with a fixed table of English ship class names and ship
 * descriptions each time the page runs. The constructor builds the interned key table first, and
 * call then uses each key by its array position, so the order inside initKeys and the indexes used
 * in call must stay in step. call runs a bodiless cfsetting tag that turns cfoutput-only mode on,
 * writes every entry into the application scope, then runs a second cfsetting that turns the mode
 * off. The page declares no functions or threads, so its function and thread hooks return nothing
 * or do nothing.
 */
package l;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * The runtime reaches this page through call(PageContext), and the getters report fixed facts
 * about the page source. Every value stored lives in the shared application scope, not in fields,
 * so nothing here is kept per request beyond the key table.
 */
public final class s_getvalue_ship_cfm$cf extends PageImpl {
   /**
    * Set once in the constructor to an empty array and never changed afterwards;
    * getImportDefintions does not return this field but builds its own empty array.
    */
   private final ImportDefintion[] imports;
   /**
    * Holds 61 keys, filled once by initKeys; call uses every position from 0 to 60, so adding,
    * removing or moving a name in initKeys shifts every later index and stores text under the
    * wrong name.
    */
   private Collection.Key[] keys;
   /**
    * Never assigned in the shown code, so it stays null for the life of the instance.
    */
   private CIPage[] subs;

   public s_getvalue_ship_cfm$cf(PageSource source) {
      // Must run before anything reads keys; call indexes keys directly and would throw
      // NullPointerException if the table were built later.
      this.initKeys();
      this.imports = new ImportDefintion[0];
      // Sets the inherited udfs field to an empty array, which matches udfCall and udfDefaultValue
      // having no functions to dispatch to.
      this.udfs = new UDFProperties[0];
      // Links this instance to the page source it was created for, passed in by whoever constructs
      // the page.
      this.setPageSource(source);
   }

   public final long getVersion() {
      // Returns a fixed constant and reads no state, so every instance reports the same value.
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      // Builds a new empty array on each call instead of returning the imports field, so a caller
      // that writes into the result cannot change any shared array.
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      // A fixed millisecond value stored in the page, not read from the file system, so it does
      // not change if the source file is touched later.
      return 1584230044001L;
   }

   public final long getSourceLength() {
      // Returns a fixed length for the page source rather than measuring the file at run time.
      return 35363L;
   }

   public final long getCompileTime() {
      // Another fixed millisecond constant; like the other getters it does no work beyond
      // returning the stored number.
      return 1586422119488L;
   }

   public final int getHash() {
      // Fixed hash value for this page; no fields take part in it.
      return -1717309897;
   }

   /**
    * Runs the page body in three steps: turn cfoutput-only mode on, write all entries into the
    * application scope, turn the mode off. It throws Abort if either tag asks to skip the page,
    * and otherwise returns null after writing only whitespace to the response.
    */
   public final Object call(PageContext context) throws Throwable {
      // Obtains a Setting tag handler from the page context rather than constructing one; the
      // finally block hands it back with reuse, so the handler must not be kept or used after that
      // block.
      Setting _temp0 = (Setting)((PageContextImpl)context).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/s_getvalue_ship.cfm:1");

      try {
         // The tag is used without a body, so hasBody(false) tells the handler not to expect
         // content between its start and end.
         _temp0.hasBody(false);
         // Switches cfoutput-only mode on for the assignments that follow; the second cfsetting
         // near the end of call switches it off again, so the two must stay paired or the mode
         // remains on for the rest of the request.
         _temp0.setEnablecfoutputonly("yes");
         // doEndTag runs on both branches, whatever doStartTag returns; with no body there is
         // nothing to evaluate in between, and the branches differ only in how the start result is
         // checked.
         if (_temp0.doStartTag() == Tag.SKIP_BODY) {
            if (_temp0.doEndTag() == Tag.SKIP_PAGE) {
               // A SKIP_PAGE result from the end tag stops this page by throwing a page-scoped
               // Abort; the finally block still releases the handler before the exception leaves
               // call.
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } else if (_temp0.doEndTag() == Tag.SKIP_PAGE) {
            // Same abort path as the first branch, reached when doStartTag did not return
            // SKIP_BODY.
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)context).reuse(_temp0);
      }

      // Plain whitespace written between the first tag and the assignments; it carries no data.
      context.write("\r\n\r\n\r\n");
      // Stores the English ship class names and ship descriptions in the application scope
      if (1 != 0) {
         // keys[0] is the only entry that gets a value from ConstantsDouble instead of a string
         // literal, so code reading this name gets a non-text value while every other key holds
         // text.
         context.applicationScope().set(this.keys[0], ConstantsDouble._1);
         // keys[1] to keys[10] are the names ending CLASS_0 to CLASS_9, so position n holds
         // CLASS_(n-1); for example keys[5] is CLASS_4 and receives "Destroyer".
         context.applicationScope().set(this.keys[1], "Special");
         context.applicationScope().set(this.keys[2], "Fighter");
         context.applicationScope().set(this.keys[3], "Corvette");
         context.applicationScope().set(this.keys[4], "Frigate");
         context.applicationScope().set(this.keys[5], "Destroyer");
         context.applicationScope().set(this.keys[6], "Cruiser");
         context.applicationScope().set(this.keys[7], "Battleship");
         context.applicationScope().set(this.keys[8], "Dreadnought");
         context.applicationScope().set(this.keys[9], "Starbase");
         context.applicationScope().set(this.keys[10], "Juggernaught");
         // keys[11] breaks the run: it is the name ending CLASS_21, not CLASS_10, so "Scout" is
         // stored under CLASS_21 and no CLASS_10 entry is written at all.
         context.applicationScope().set(this.keys[11], "Scout");
         // Descriptions start here: keys[12] to keys[20] are DESC_1 to DESC_9. Most description
         // values begin with two CRLF pairs, so anything printing them gets leading blank lines
         // unless it trims.
         context.applicationScope().set(this.keys[12], "\r\n\r\nThe Fighter was the first mass-produced ship class of the Terran race, made sometime around the year 4015, and uses the impulse drive that was researched not long ago for locomotion. The fighter contains two forward-firing laser guns, mounted on the wings on each side. Not the fastest ship available but a key-factor to the Terrans quick colonization of the galaxy by force. Its low mineral and research requirements make it an ideal and perfect weapon to spread the Terran regime like cancer throughout the stars. Unfortunately as time passed it has become relatively weak by today's standards and rarely used. The Fighter is mainly built by fledging colonies and pirates. \r\n");
         // keys[13] is DESC_2, which holds the Scout text, while CLASS_2 holds "Corvette"; class
         // and description suffixes are separate numberings, so a class cannot be paired with its
         // description by matching numbers.
         context.applicationScope().set(this.keys[13], "\r\n\r\nThe Scout is a basic ship class of the Terran race, and is basically a modified fighter fitted with expanded long-range radar, atmospheric and ground-solidity detectors. Like the fighters, these craft played a major role in the rising of the Terran race during the Expansion period, and acted as spy-craft due to their advanced on-board sensors. Due to the fact that there is so much reconnaissance equipment and sensors on board, this ship has no practical offensive or defensive systems. Scouts have been updated as time passed, and therefore are generally still used for exploration of new planets. This comes highly recommended for the new player to extend his or her reach by exploration considering the scanning effectiveness ratio to the upkeep and construction cost.\r\n");
         // keys[14] is DESC_3; unlike its neighbours this value ends right after the last
         // sentence, with no trailing CRLF.
         context.applicationScope().set(this.keys[14], "\r\n\r\nThe Corvette is the first available support gunship made for the sole purpose of warfare by the Terrans. It has largely replaced fighters as the main support ships used. It contains 4 beam guns, the first weapon system capable of firing lasers as a projectile rather than a beam by the way of sonic compression; two on each wing and two in front just under the cockpit. Utilizing advanced drive technology, the standard Corvette hull has been rebuilt for maximum speed, creating a full-fledged warship capable of running down bigger ships with enough support fire. This new ship can also take more damage compared to the fighter by the integration of Terran metal into its hull plating and engines, and is used by the Terrans as escort ships along with frigates to accompany convoys and flagships.");
         context.applicationScope().set(this.keys[15], "\r\n\r\nThe Frigate is the second available support gunship created by the Terrans to alleviate their ever-growing want of expansion. It contains 4 beam guns with the same configuration as the corvette, but the larger size of the Frigate enables it to hold beam regulators, which nearly doubles the range and the power of the ship. This ship has a stronger hull than the corvette as the synthesis of Terran Metal with the ordinary alloy used to build ships is perfected. The use of this ship would makes the Fighter class ships pretty much useless, and currently replaces them as the Terrans main fleet.\r\n");
         // keys[16] is DESC_5; several long descriptions like this one are single paragraphs with
         // no markup, so they print as one block of text.
         context.applicationScope().set(this.keys[16], "\r\n\r\nThe Destroyer is the first flagship for the Terran. Its armaments include multiple high-intensity Plasma batteries and Swarm missiles. Each Plasma battery consists of several plasma burst cannons powered by plasma particle accelerators, capable of firing long-range plasma beams that cut through most alloys at very high temperatures. The cannon forms a large bolt of hyperactive energy and plasma that explodes with the equivalent of a small thermonuclear blast causing significant damage via electrical fires or general hull damage. These Plasma Cannons have a longer range than most Terran beam weapons in the current arsenal. The secondary weapons of the Destroyer are Swarm missiles. Swarm missiles are design to take out smaller support ships fast. When fired, these look like your ordinary fusion missile, but then they break apart and blankets a large area with intense tetra shells. This is also called MIRV (Multiple Independant Warheads). These tetra shells rip apart smaller support ships that cruise right into them. The Destroyer is only moderately bigger than the frigate and sometimes is even mistaken for a large frigate, but with the guns come online it has more offensive capabilities than the Cruiser! However, with all the weapons it holds, the Destroyer does not focus on taking massive impact thus needs to be protected. The Destroyer is a formidable opponent in the frontline of war and can steer the course of outcome if used wisely.\r\n");
         context.applicationScope().set(this.keys[17], "\r\n\r\nThe Cruiser is the second available flagship of the Terrans. This ship is the bigger than the Destroyer and is designed to take the point in starship defensive formations. Due to its role, it has huge technological enhancement with hull engineering, which enables it to take a pounding. This ship is the first Terran ship to offer a doubly reinforced hull, and is frequently seen on the front lines providing support for frigates and alike. It has the same weaponry as the Destroyer, which includes multiple high-intensity Plasma batteries, each consisting of several plasma burst cannons and swarm missiles. However it was built to take a pounding and thus the plasma particle accelerators were removed lowering the overall output of the Plasma batteries and replace with an active defense grid that reinforces the hull even further, which enables it to take a pounding. The Cruiser represents the heart of the terran fleet. In the Great War of 9792, Captain Aldara of the first experiment successfully defended 3 colony clusters from the Viral 106's galleons single-handedly without other support. \r\n");
         // keys[18] is DESC_7; from here the values describe variant ships and no longer follow
         // the order of the class names written above.
         context.applicationScope().set(this.keys[18], "\r\n\r\nFrom a distance this appears to be a Ryu-jin Terran fighter. But, on closer examination, it is half the size of the Ryu-jin. It was first designed as a very low maintenance close defense ship. This short-range fighter uses an artificial intelligence onboard computer system to control the navigation and battle aspect of this ship. It can also be pre-programmed to seek out enemies, terminate them and return to home base. The reason for its' small size is due to the absence of life-support system (there is no pilot onboard), reduced shielding and the more compact Composite material used.\r\n");
         context.applicationScope().set(this.keys[19], "\r\n\r\nThis is a low maintenance version of the Terran Corvette, Maru. It has the same weapons specifications as the Maru. Because it is made from Composite, its' hull rating is 50% lower than the Maru. Designed for mass production, these are produce three times faster than the corvette. Providing to be an acceptable ship for those with low income. Many skilled pilots prefer the Light Corvette due to its better maneuverability than the bulky Maru. But empires without skilled pilots generally avoid production of this ship.\r\n");
         // keys[20] is DESC_9, the last entry of the first unbroken run of description numbers.
         context.applicationScope().set(this.keys[20], "\r\n\r\nThis is a low maintenance version of the Terran Frigate, Sentouki. It has the same weapons specifications as the Sentouki. Because it is made from Composite, its hull rating is 50% lower than the Sentouki. But, it can be produced three times faster than the Sentouki per turn. This proves to be an acceptable ship for those with low economic income. As with the Light Corvette, skilled pilots must fly these ships otherwise due to the lack of reinforced hull, they become space debris quickly if met with incoming fire. \r\n");
         // keys[21] jumps to DESC_14, so nothing is written for DESC_10 to DESC_13; a lookup of
         // those names finds no entry from this page.
         context.applicationScope().set(this.keys[21], "\r\n\r\nThe Battleship is the primary flagship of the terran fleet. It uses new ionic fusion technology that can create powerful magnetic fields that are used to weave a thin cone of pure plasma and fire it at a target resulting in a bolt that inflicts massive damage unmatched by any other terran ship. This produces more damage compared to current weapons used by other ships but has shorter range due to energy dissipation with range. It is also armed with multiple beam guns on each side provides cover-fire and proximity missiles which explode when a target is within range. Nearly double the size of the cruiser, its hull is composed of advanced null composites, allowing it to deflect smaller ship fire. Using the same technological enhancement with hull engineering as the cruiser with the combined physics of angled hull reinforcements and the further protection of the engine by condensed space, it can take vastly more damage compared to the cruiser. \r\n");
         // keys[22] to keys[38] form a second unbroken run, DESC_15 to DESC_31, where position n
         // holds DESC_(n-7); for example keys[25] is DESC_18.
         context.applicationScope().set(this.keys[22], "\r\n\r\nThe Cyril class ships were first introduced to defend colonies against attacks from the Marauder alien race. Cyril ships are made from a special alloy comprises from a cocktail of minerals. This allows the Cyril Aries Corvette hull to be twice as strong compared to the normal Terran Corvette Maru. It has the same weapons specifications as the Terran Corvette Maru but due to the bulk of this Cyril class ship, reactors powering the beams also power the ships generators instead keeping the ship maneuverable to avoid fire while losing range. Nearly identical to the standard Corvette in everyway, most people don't know the difference. \r\n");
         context.applicationScope().set(this.keys[23], "\r\n\r\nThe Cyril Frigate Gemini is twice as strong compared to the normal Terran Frigate Sentouki. Called the Gemini due to the distinctive twin reflector shield generators which are located above the command center, this experimental shield technology has allowed the CFG to take nearly twice the damage compared to it's Sentouki counterpart thanks to the twin reflector shields ability to soften the impact of incoming fire. It has the same weapons specifications as the Terran Frigate Sentouki but with shorter range. As with the Cyril Corvette, due to the weight of the Cyril hull and twin shield generators, reactors powering the beams are converted into powering the main engines and to keep quick enough to avoid incoming fire.\r\n");
         // keys[24] is DESC_17; the text contains backquote characters around a word, which are
         // stored as given and not changed into any other quote mark.
         context.applicationScope().set(this.keys[24], "\r\n\r\nThe Cyril Destroyer, also known as Taurus o, is actually a modified Cruiser without the double reinforced hull, and the active defense grid, along with a few compartment removals. However the Cyril Destroyer hull is stronger compared to the normal Terran Destroyer Garuda. It weaponry includes short range starburst fusion cannons which are state of the art, but have extremely bad aim and emp torpedoes which disables the electronics of targeted flagships. At the point of the Taurus, is seventy feet of solid pure titanium reinforced Cyril hull, used for ramming, thus the Cyril class Destroyer is consider the `Bull` of ships. With its shorter-range weapons but heavy armor, it is willing to go toe to toe of other Destroyers and exchange fire at extremely close range. \r\n");
         context.applicationScope().set(this.keys[25], "\r\n\r\nThe Cyril Cancer Cruiser is a perfect fusion of the defensive flagship and the strong Cyril mineral. The active defense grid of a standard Cruiser is combined with the Cyril plating that reinforces the hull even to withstand more punishment than the standard Cruiser. This allows the Cyril Cruiser to be twice as strong compared to the normal Terran Cruiser Ra-Kalieum. The Standard Cruisers, focus on long-range support as it's standard counterpart the Cancer focus on short-range thus has one of the most accurate pulse cannons available and is a terror to any ship which comes into firing range. \r\n");
         context.applicationScope().set(this.keys[26], "\r\n\r\nViator II is a more advanced version of the Original Viator scout. This advance scout uses the body frame of a corvette class starship. Because of this Viator II can be fitted with event more radar. Same like the scouts the priority is more towards radar so it has no offensive or defensive systems what so ever. This advance scouts are more efficient when used for exploration of new planets. This comes highly recommended for exploration considering the scanning effectiveness ratio to the upkeep and construction cost. The Viator II is the premier scout ship of big empires seeking expansion.\r\n");
         // The values at keys[27] to keys[30] contain <br>&nbsp;<br>, so they are HTML fragments.
         // Output that HTML-encodes them would show the tags as literal text.
         context.applicationScope().set(this.keys[27], "\r\n\r\nThe photon class ships first saw action in the great Terran-Aspha War. Known as the catapults of space, they act as long-range artillery. They provided cover for other Terran ships to move in for close-quarter combat and are versatile enough to take out incoming ships before they come in targeting range the Photon class ships. Like all artillery based ships are sitting ducks if left undefended by other support ships.\r\n<br>&nbsp;<br>\r\nPhoton Corvette is armed with two medium forward firing photon artillery canons. It has four times the firing power of the Maru but, has only a quarter of Maru's hull rating. Designed for quick long-range strikes, these ships are used mainly by special operation forces. Due to the exposed photon reactors, the Photon Corvettes are highly vulnerable when swarmed by a pack of smaller ships.\r\n\r\n");
         // keys[28] is DESC_21; its shared opening paragraph differs from DESC_20's only in
         // missing the final full stop, so the repeated texts are not byte-identical.
         context.applicationScope().set(this.keys[28], "\r\n\r\nThe photon class ships first saw action in the great Terran-Aspha War. Known as the catapults of space, they act as long-range artillery. They provided cover for other Terran ships to move in for close-quarter combat and are versatile enough to take out incoming ships before they come in targeting range the Photon class ships. Like all artillery based ships are sitting ducks if left undefended by other support ships\r\n<br>&nbsp;<br>\r\nPhoton Frigate is armed with four medium forward firing photon artillery canons. It has four times the firing power of the Sentouki but, has only a quarter of Sentouki's hull rating. Sometimes a little more firepower is needed, and the Photon Frigate is used. But the Photon Reactors are main targets of enemy fleets. If the reactors are barraged with fire, it is highly likely that a meltdown of the reactors will occur, making the Photon Frigate a very vulnerable ship. \r\n\r\n");
         // keys[29] is DESC_22, the only one of the group with two markup separators, splitting
         // its text into three parts.
         context.applicationScope().set(this.keys[29], "\r\n\r\nThe photon class ships first saw action in the great Terran-Aspha War. Known as the catapults of space, they act as long-range artillery. They provided cover for other Terran ships to move in for close-quarter combat and are versatile enough to take out incoming ships before they come in targeting range the Photon class ships. Like all artillery based ships are sitting ducks if left undefended by other support ships\r\n<br>&nbsp;<br>\r\nPhoton Destroyer is armed with ten large forward firing photon artillery canons. It has four times the firing power of the Garuda but, has only a quarter of Garuda's hull rating.\r\nThe Destroyer's photon cannon is powered by huge Brilliance conductors, which are state of the art, allowing the photon fire to disintegrate ships that haven't even detected Photon Destroyers! A pack of Photon Destroyers can take out entire fleets before even fired upon. However, Photon Destroyers have minimal self-defense guns, and can be taken out with ease if incoming ships reach close enough. Thus heavy support is often needed.\r\n \r\n<br>&nbsp;<br>\r\nUsed wisely, the photon class ships can wreak havoc on an enemy fleet.\r\n");
         // keys[30] is DESC_23; it starts with one CRLF pair instead of the two used by most
         // descriptions, so it prints with one fewer leading blank line.
         context.applicationScope().set(this.keys[30], "\r\nThe photon class ships first saw action in the great Terran-Aspha War. Known as the catapults of space, they act as long-range artillery. They provided cover for other Terran ships to move in for close-quarter combat and are versatile enough to take out incoming ships before they come in targeting range the Photon class ships. Like all artillery based ships are sitting ducks if left undefended by other support ships\r\n<br>&nbsp;<br>\r\nTake away the Cruiser's Double Reinforced Hull, the active defense grid, and you still have an impressive chassis. Now imagine the vast amount of space filled with Photon brilliance conductors, with that in mind this is the basic design of the Photon Cruiser. The only Photon ship with its Reactors completely tucked away inside in the safety of the hull, the Photon Cruiser is the most versatile of all Photon Class ships. However, due to the lack of exposure to space, the Brilliance Conductors take longer time to cool down, and thus have a lesser output that the Photon Cannons than the Destroyer. With high output weapons, and enough defenses to protect itself from fire, the Photon Cruisers can be used for nearly any type of combat situation.\r\n");
         // keys[31] is DESC_24; per the mapping from keys[22], keys[31] holds DESC_24.
         context.applicationScope().set(this.keys[31], "\r\n\r\nThe Terran Dreadnought is feared throughout the galaxy. Generally used as a heavy assault capital warship. It is massive in size. It has a new type of molecular star fusion guns. It uses the new prototype guns with enough firepower to take out a small moon. This ship also uses a modified version of the photon torpedoes. Due to its' larger size this ship can take time to get in range to fire it's guns. Also because of the complex designs, a lot of maintenance is required, and production of this ship takes a very long time.\r\n");
         // keys[32] is DESC_25; position n still maps to DESC_(n-7) here.
         context.applicationScope().set(this.keys[32], "\r\n\r\nThe Terran Starbase is a heavy weapons platform used as a defensive structure to ward off hostile intruders. Three times the size of the average spaceport, it is massive in size and has many weapons of all types. Ranging from Ionic pulse guns to Plasma Cannons, to the standard seeker missiles. Designed for Defense, Starbases focuses on the state of art hull design and shield technology. This allows more energy to be diverted to the shield system thus making it generally quite hard if not impossible to bring down one of this starbases. Nothing has thicker shields than Starbases, entire fleets have been destroyed attacking a Starbase.\r\n");
         // keys[33] is DESC_26, the first of a run of descriptions for a second group of ships.
         context.applicationScope().set(this.keys[33], "\r\n\r\nThe Marauder fighter class ship. First saw active action in Terran year 2000. Armed with two pulse blasters on both sides of it's nose, this short winged fighter has a very low maintenance. An armada of this cheap fighter is capable of taking out even the Terran Destroyer. The Eel is totally near useless when attacked like most marauder ships, because the pulse blasters generators are recharged during space flight, and thus this makes the Eel a useless stationary defensive ship.\r\n");
         context.applicationScope().set(this.keys[34], "\r\n\r\nThe Marauder corvette class ship. Armed with twin pulse blasters under each of its short wings, the Ray is relatively cheap compared with the Terran corvette. An armada of Ray is needed to take out the heavier Terran ships. As with most Marauder ships, the Ray cannot return fire when used as a defensive ship because of the pulse generators are recharged through space flight.\r\n");
         // keys[35] is DESC_28; the value text itself says the Piranha was built after an
         // encounter with the Ray.
         context.applicationScope().set(this.keys[35], "\r\n\r\nDuring an encounter with an armada of Terran Ryu-jin fighters in 4020, an entire squadron of Ray corvettes was totally wiped out. Realizing their folly, the Marauders built the Piranha, one of the few non-pulse weapon based ships. A frigate with twin barrel rapid-fire plasma blasters under each wing and two trident lasers on both sides of its nose, the Piranha is a versatile mid-range attack/defense ship. One of the few ships that do not rely on space movement in order to recharge its batteries, the Piranha was a staple of the Marauder Fleet before the addition of D class ships. \r\n");
         context.applicationScope().set(this.keys[36], "\r\n\r\nThe Barracuda is actually a cruiser-sized ship loaded with two twin barrel rapid pulse blasters under each wing and two pulse lasers on both sides of it`s nose. While a previous model had totally no defensive capabilities due to the reliance on space travel energy generation, modifications were made to beef up the hull at the expense of speed. The destroyer still remains an effective killer and is keen on attacking unsuspecting Strafez fleets. \r\n");
         // keys[37] is DESC_30; its text contains a non-ASCII character, so any encoding step that
         // writes it must handle characters outside ASCII.
         context.applicationScope().set(this.keys[37], "\r\n\r\nThe Shark has twin barrel rapid-fire trident lasers under each wing and a rapid fire gun with almost unstoppable tracking ability mounted under the nose. One of the many uses of this ship and it\ufffds high hull is to absorb incoming kinetic or chemical attacks, and allow the fleet safely hiding behind it to attack. The close defense laser turrets give very effective self-defense capabilities. This is the best ship for defense of the Marauder worlds, whenever a Marauder is forced into a defensive position. \r\n");
         // keys[38] is DESC_31, the last entry of the second unbroken run; the next position jumps
         // well ahead in description numbers.
         context.applicationScope().set(this.keys[38], "\r\n\r\nThe Marauder race's answer to the Terran Nirvana dreadnought. This battleship class ship is one of the biggest ships in the Marauder fleet. Pyth has multiple twin barrel rapid-fire pulse blasters, multiple multi-launch photon torpedo turrets and multiple turrets of rapid-fire star flare pulse cannons. A flying arsenal of the Marauder race. Like the Shark, the Pyth has triple hull shielding plus triple powered energy shield. However, the ship is totally useless when defending, because the weapon generators of the ship recharge when en route to destroy its target. Before the introduction of the D class ships and Bastille missile technology, this was the Marauders only ship with missile weaponry.\r\n");
         // From keys[39] onward the description numbers are sparse: keys[39] is DESC_44, keys[40]
         // is DESC_53, keys[41] is DESC_57, so no arithmetic rule maps a position to its name and
         // only the initKeys list settles which name a position gets.
         context.applicationScope().set(this.keys[39], "\r\n\r\nThe Aspha Miners have always glorified the Guardian race, and the Guardians, taking note of the Aspha Miners devotion, have rewarded them. Whenever an Aspha empire shows an act of devotion to the Guardians, the Guardians send several G. Livid`s to that empire. these ships have a powerful kinetic attack and powerful energy shields that are characteristic of the Guardian race. These ships are also extremely efficient, requiring no upkeep. \r\n");
         context.applicationScope().set(this.keys[40], "\r\n\r\nThe Guardians previously blessed the Aspha Miners with the G. Livid fighter, but the Guardians did not include the design plans for the Miners to read. The Miners reverse engineered the original G. Livid, with limited success. While the Miners replicated the entire ship in detail, but, no matter how hard they tried, they could not retain the ship efficiency. Thus, while the upkeep for the original G. Livid was 0, the reverse engineered version has an upkeep of 20,000 credits. The A. Miners however were able to increase the range of a ship to bring it to a mid range fighter. \r\n");
         // keys[41] is DESC_57; its opening paragraph is repeated in DESC_59 and DESC_61, so
         // editing one copy leaves the others unchanged.
         context.applicationScope().set(this.keys[41], "\r\n\r\nThe only non-energy based technology left after the Great Guardian Civil war was the Lance Missile technology. Several ships in the guardian fleet have been striped of all other weapons and shielding and have been turned into missile ships with very effective missile attack counter measures. With the primary intention to match or out class a Marauder attacker, the Lance missile technology ships make excellent choices for general purpose missile ship needs. The L. Garnet Frigate is the smallest of all the Lance Missile ships. This ship contains eight Lance missile launchers, mounted in pairs on each wing. The wings are configured in an X fashion. \r\n");
         context.applicationScope().set(this.keys[42], "\r\n\r\nThe only non-energy based technology left after the Great Guardian Civil war was the Lance Missile technology. Several ships in the guardian fleet have been striped of all other weapons and shielding and have been turned into missile ships with very effective missile attack counter measures. The L. Emerald Destroyer is the best missile ship available to the Guardian race. With a tremendous range, the L. Emerald can shoot each of the ten launchers, before some enemies even know it is there. \r\n");
         context.applicationScope().set(this.keys[43], "\r\n\r\nThe only non-energy based technology left after the Great Guardian Civil war was the Lance Missile technology. Several ships in the guardian fleet have been striped of all other weapons and shielding and have been turned into missile ships with very effective missile attack counter measures. With the primary intention to match or out class a Marauder attacker, the Lance missile technology ships make excellent choices for general purpose missile ship needs. As the heaviest hull of the three Lance Missile ships, the L. Topaz Cruiser only has nine missile launchers. One of the Lance missile launchers is located on the belly of the hull, while the other eight launchers are evenly spaced on the two massive wings. \r\n");
         // keys[44] is DESC_65; DESC_65 to DESC_67 sit at keys[44] to keys[46] and share their
         // first two sentences.
         context.applicationScope().set(this.keys[44], "\r\n\r\nFueled by hate and rage, the distant Dark Marauder survivors dedicated all their research into a class of chips that would enact their revenge. Before the Dark Marauders were able to fully recover and strengthen, they sent ahead three of the D class ships for the scattered Marauder empires to utilize. All the Dark class of ships attack only in Kinetic and Missile, while focusing on defending from missile based attacks. The D. Hammerhead Frigate is the smallest ship of this class available to the Marauders. While alone still impressive with the enhanced plasma cannons and Bastille Missile launcher technology, the D. Hammerhead is quickly dwarfed by the other D class ships. \r\n");
         context.applicationScope().set(this.keys[45], "\r\n\r\nFueled by hate and rage, the distant Dark Marauder survivors dedicated all their research into a class of chips that would enact their revenge. Before the Dark Marauders were able to fully recover and strengthen, they sent ahead three of the D class ships for the scattered Marauder empires to utilize. With both relatively weak hull and weaponry, the is mostly used to be a buffer for a missile attack, or attack from one of the last few stacks in a battle. The D. Bullhead has an outstanding system of Electronic Counter measures. \r\n");
         context.applicationScope().set(this.keys[46], "\r\n\r\nFueled by hate and rage, the distant Dark Marauder survivors dedicated all their research into a class of chips that would enact their revenge. Before the Dark Marauders were able to fully recover and strengthen, they sent ahead three of the D class ships for the scattered Marauder empires to utilize. All the Dark class of ships attack only in Kinetic and Missile, while focusing on defending from missile based attacks. When the D. Angel comes into a battle, there will be a lot of action. With weapon damage ability almost matching it\ufffds power rating, this ship is meant to kill. Every exposed piece of the ship is covered with weaponry, either being the outstanding and legendary Bastille missile launchers or the powerfully enhanced Plasma cannons. . This ship is the fiercest looking ship in the entire galaxy, though most who gaze upon do not live to tell others. By shear luck, the field produced by the massive on-board power generator is sufficient to ward of some energy attacks. \r\n");
         // keys[47] is DESC_70, and keys[48] to keys[52] are DESC_72 to DESC_76, a short
         // consecutive run inside the sparse section.
         context.applicationScope().set(this.keys[47], "\r\n\r\nWith knowledge gained from reversing engineering the G. Livid provided to them by the Guardians, the Aspha Miners were able to develop a formidable Juggernaught. The mid range G. Lictor is best left to specialized attacks and well balanced fleets. Similar to the real guardian ships, this juggernaught has amazing energy weapons and shielding, though similar to A. Miner ships it requires a large amount on minerals to build and has a sizeable upkeep.\r\n");
         context.applicationScope().set(this.keys[48], "\r\n\r\nThis special is one of the First Assault Ships commissioned by the United World Council. A combination of the newly discovered Large Fodder and Large Runner, this ship was a new devastating weapon in the fleet. With a Higher hull than the runners and a better attack than the fodders, it was a perfect fusion of both technologies. The Ship proved to be a major success to most of the UWC`s generals and it was used as a heavy assault for sometime. During the Time when the UWC was overthrown, most of the researched technology was recovered in time before it feel into the wrong hands. However, this ship disappeared for quite some time before the blueprints were finally recovered. Now the ship is in most of today\ufffds fleets and has proved to be one of the most successful ships of all time. \r\n");
         // keys[49] is DESC_73; the text contains two spaces between sentences in one place,
         // stored as given.
         context.applicationScope().set(this.keys[49], "\r\n\r\nF. class ships are primarily neutral in nature, and can be used by all races. Their weaponry is completely kinetic based, so is very specialist in nature. However they have a large hull, as big as the primarily defensive Cyril class ships, which make them both an excellent defensive and offensive ship to combat enemy fleets. The F. Axe is the smallest of the F. Class.  This small corvette packs forward firing Kinetic pulse cannons at medium range and a large hull which makes it suited to all types of battle. \r\n");
         context.applicationScope().set(this.keys[50], "\r\n\r\nThis Force class destroyer is fitted with 4 batteries of devastating pulse cannons, utilizing large force to smash through hulls of enemy ships; The F. Sword is a commonly chosen choice to rip through any Strafez class organisms. Their awesome power and devastating range makes them a specialist and high class companion to any fleet. \r\n");
         context.applicationScope().set(this.keys[51], "\r\n\r\nAs the flagship of the Force class ships, this cruiser provides a much needed presence on the battlefield. A large battery of kinetic pulse cannons accompanied with a massive hull matching that of the C. Cancer, while still outclassed by the smaller F. Broadswords, its weapons and mid range make it perfect to pack a punch when needed and escape unscathed. \r\n");
         // keys[52] is DESC_76; the next position skips to DESC_81.
         context.applicationScope().set(this.keys[52], "\r\n\r\nThis Destroyer was built by the Marauders as an ultimate solution to the Strafez threat brought upon by the building of Strafez Queens. With a massive 8 pulse lasers and 4 Vulcan style Plasma Cannons, this destroyer is designed solely to exploit the weakness of all Strafez, and allow a few Pikes to wipe out entire armadas of Strafez. With a good range, the ship has become a staple of the Marauder fleet. \r\n");
         context.applicationScope().set(this.keys[53], "\r\n\r\nThe Sting Cruiser was developed by the Marauder as a direct answer to the Ashpa Miner`s troublesome A.Kyro Starbase, before the Marauders received Dark Class technology from their distant cousins. The primary and only weapon uses Photon Torpedo Technology stolen from the Terrans. There are two multi fire cannons located on the top of the ship and 2 located on the underbelly. Due to some flaws in design, the ship is weak against any electronic and kinetic attacks, and the tracking computers will loose guidance when being attacked. \r\n");
         // keys[54] is DESC_84, and keys[55] and keys[56] are DESC_85 and DESC_86, after which the
         // names jump to DESC_98.
         context.applicationScope().set(this.keys[54], "\r\n\r\nAs the only constant attack ship of the entire Viral 106 race, the V. Borrelly Destroyer is a viscous and effective weapon, carving its way through wave after wave of enemy fighters, allowing the empire in control of the V. Borelly to take a hold of defeated ships as it so pleases. The Viral have stolen and reversed engineered technology from various other races in order to make this lethal destroyer. The energy Shield generators are from the Guardians. The ability to capture ships is from the Collective. The long range plasma cannons are from the Marauders. The chemical attack weaponry is from the Kal Zul. Though not all reversed engineered attributes are helpful, as the relatively expensive cost and weakness to kinetic attacks were side affects of trying to unsuccessfully incorporate the Aspha Miner strong hull. Long and relatively small in size, the V. Borrelly is incredible maneuverable, and is fast enough to dodge or outrun any kind of retaliation attack. \r\n");
         context.applicationScope().set(this.keys[55], "\r\n\r\nAs the only starbase of the entire Viral 106 rave, the V. Chiron is a nasty defender, providing quite a surprise to any empire unfortunate to attack it. Just as with the V Borrelly, the V. Chiron is based on technologies from other races. The sturdy hull is from the Aspha Miners, while the wide array of electric counter measures came from the Terrans. As with the V. Borelly, weapons came from the Marauders and Kal Zul, and the capture ability came from the Collective. The weaponry is mounted in an evenly distributed fashion around this sphere shaped starbase, making it able to defend an attack from any direction. \r\n");
         context.applicationScope().set(this.keys[56], "\r\n\r\nThe Kohoutek Scout ship is tan enlarged derivative of the Terran Viator. With millions of Viators abandoned as the unknown virus erupted on the outer lying Terran colonies, only a little bit of research and retrofitting was needed to improve the Viators and make them compatible for the Vial 106\ufffds to use. Due to the fact that there is so much reconnaissance equipment and sensors on board, this ship has no practical offensive or defensive systems. \r\n");
         // keys[57] is DESC_98; keys[57] to keys[59] are DESC_98 to DESC_100.
         context.applicationScope().set(this.keys[57], "\r\n\r\nIn a new age of superior technological warfare, the F. Broadsword was introduced to provide new cutting edge weaponry against a host of ever increasing enemies. In a bid to cut production costs, its upkeep was reduced , and its hull halved compared to that of the older F. Sword model, to make space for a larger arsenal of new more effective longer range Kinetic based weaponry, and improved shielding, to make a new breed of lighter and more effective Force class destroyers \r\n");
         context.applicationScope().set(this.keys[58], "\r\n\r\nTo combat the threat of bigger Guardian ships, the Tyr dreadnaught provided the finishing touch to the Terran Colonies diverse armada of ships. Fitted with Photon Brilliance Conductors, it provides a fearsome battery of missile defense against many of the larger Guardian warships. Its relatively low hull is negated by its range and awesome firepower, and would help to provide great deterrent against the seemingly indestructible Guardian Race. \r\n");
         context.applicationScope().set(this.keys[59], "\r\n\r\nTo enlarge the defense network of its colonies the Scorpion starbase provides an awesome foe, dwarfing even the heavily armed Chimera star base. Its massive hull and range of bristling artillery from Photon Cannons to Ionic Pulse Guns, there is no ship within the diverse Terran fleet which has more hull than that of the Scorpion. and it provides an erstwhile deterrent against unwelcome enemy fleets. Unlike most of the other Terran fleet, the Scorpion will stand up to a chemical based attack. \r\n");
         // keys[60] is DESC_103, the last index in the key table; writing past it would throw
         // ArrayIndexOutOfBoundsException, so a new entry needs a new name appended in initKeys as
         // well.
         context.applicationScope().set(this.keys[60], "\r\n\r\nThe Tiger Destroyer was built with knowledge gained from researching and building the Dark class of ships. This destroyer sacrifices hull and defenses in order to produce an outstanding blow with it\ufffds legendary Bastille based missile attack. The Tiger is an effective ship at beating down most ships produced by the Guardian menace, including their relatively recently acquired K class of ships. \r\n");
      }

      // Whitespace between the block and the closing tag, written the same way as the text before
      // the block.
      context.write("\r\n\r\n");
      // A second handler is fetched because the first was already handed back with reuse; it must
      // go through its own try and finally release.
      Setting _temp1 = (Setting)((PageContextImpl)context).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/s_getvalue_ship.cfm:230");

      try {
         _temp1.hasBody(false);
         // Turns cfoutput-only mode back off, undoing the yes setting made before the assignments;
         // removing it leaves the mode on for the rest of the request.
         _temp1.setEnablecfoutputonly("no");
         // Same start and end handling as the first tag: a SKIP_PAGE result from doEndTag on
         // either branch throws a page-scoped Abort.
         if (_temp1.doStartTag() == Tag.SKIP_BODY) {
            if (_temp1.doEndTag() == Tag.SKIP_PAGE) {
               throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
         } else if (_temp1.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)context).reuse(_temp1);
      }

      // Final whitespace written after the closing tag.
      context.write("\r\n");
      // The page yields no value; its effect is the entries written into the application scope.
      return null;
   }

   /**
    * No functions are declared on this page, so every function index gets null, whatever udf and
    * functionIndex hold.
    */
   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   /**
    * No threads are declared, so every thread index does nothing and returns without error.
    */
   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   /**
    * With no function arguments declared, the supplied default comes back unchanged; passing "x"
    * as defaultValue returns "x" for any index pair.
    */
   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Called only from the constructor; it replaces the keys field with a new array, so calling it
    * again would not change any indexes, only rebuild the same keys.
    */
   private final void initKeys() {
      // Array order is the contract with call: index 0 is the first name, 1 to 10 are CLASS_0 to
      // CLASS_9, 11 is CLASS_21, and 12 to 60 are the DESC names in the order listed. Each name is
      // turned into a key once by KeyImpl.intern, so call reuses these key objects instead of
      // building a key from a string on every set.
      this.keys = new Collection.Key[]{
         KeyImpl.intern("EN_S_GETVALUE_SHIP"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_CLASS_0"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_CLASS_1"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_CLASS_2"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_CLASS_3"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_CLASS_4"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_CLASS_5"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_CLASS_6"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_CLASS_7"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_CLASS_8"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_CLASS_9"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_CLASS_21"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_1"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_2"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_3"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_4"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_5"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_6"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_7"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_8"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_9"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_14"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_15"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_16"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_17"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_18"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_19"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_20"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_21"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_22"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_23"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_24"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_25"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_26"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_27"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_28"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_29"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_30"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_31"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_44"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_53"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_57"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_59"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_61"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_65"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_66"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_67"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_70"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_72"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_73"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_74"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_75"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_76"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_81"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_84"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_85"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_86"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_98"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_99"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_100"),
         KeyImpl.intern("EN_S_GETVALUE_SHIP_DESC_103")
      };
   }
}
