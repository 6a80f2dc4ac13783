/*
 * Renders the detailed Overmind Project help page. Call writes eight consecutive chunks of fixed
 * HTML covering the goal, requirements, warnings, special conditions and effects, then returns
 * null. The chunks split mid-paragraph, so their order alone keeps the text readable. Construction
 * runs initKeys, installs an empty function table and binds the page source; the remaining
 * overrides return constants or empty results, as in the other help pages.
 */
package help;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * No field changes after construction and call reads none of them, so every request gets the same
 * output.
 */
public final class p_overmind_htm$cf extends PageImpl {
	
	private final ImportDefintion[] imports=new ImportDefintion[0];
	
	/**
	 * Replaced by initKeys during construction with another empty array, because no keys are
	 * referenced.
	 */
	private Collection.Key[] keys=new Collection.Key[0];
	private CIPage[] subs;
	public p_overmind_htm$cf(PageSource ps) { 
		// Keys are set first, then an empty udfs table, then the page source.
		initKeys();udfs=new UDFProperties[0];this.setPageSource(ps);
	}
	public final long getVersion(){
		// Same fixed value as the other help pages in this package.
		return -3667992527742311643L;
	}
	public final ImportDefintion[] getImportDefintions(){
		// A fresh empty array on each call.
		return new ImportDefintion[0];
	}
	public final long getSourceLastModified(){
		return 1584229028276L;
	}
	public final long getSourceLength(){
		return 7677L;
	}
	public final long getCompileTime(){
		return 1586432059333L;
	}
	public final int getHash(){
		return 715997284;
	}
	/**
	 * There is no branch, so every request receives all eight chunks in full. The Throwable in the
	 * signature can arise only from the writes.
	 */
	public final Object call(PageContext pc) throws Throwable{
		// Ends on the sentence naming the two parts. The next chunk starts with <br>, so no
		// separating space is needed at the join.
		pc.write("<u>What is the Overmind Project ?</u><br><br>The Overmind Project is the strongest project of all in the game, and the person who manages to complete this special mission will have their names recorded in the hall of fame. The Overlord is the person who starts the Overmind Project<br><br><br><u>Goal</u><br><br>The goal is to start the Overmind Project, and to see how long you can last or stay alive. The longer you stay alive, the more points you have, and the better standing you`ll get in the hall of fame.<br><br><br><u>Why should I do it ?</u><br><br>o Your name will appear in hall of fame<br>o A special medal next to your name in ranking<br>o Special medal in the intel page<br>o Special medal in fed page<br><br>Every once a while we will also offer special rewards (more info please check Help Center > Bounty) such as:<br>o Paid status for x years<br>o x amount of donation points<br>o x amount of cash reward<br><br><br><u>Requirements</u><br><br>There is two parts of the Overmind project, Hektar (part 1) and Loktar (part 2).");
// The numbered list here stops at step 5 and continues with step 6 in the next chunk, so the two
// writes must stay adjacent.
pc.write("<br>You need to spend 5 million planets, 2 billion unit(s) of ore and 7 days wait time to start the Overmind Loktar project.<br><br>If your Loktar project has been destroyed and you are not the Overlord, you will need to pay the ore and wait another 7 days to create another Loktar.<br><br>If you are the Overlord, you will need to reinvest the planets to make another attempt.<br><br>Detailed:<br><br>1. Player must join a federation<br>2. Player must give a total of 5 million planets, 100,000 planets each time to 50 different empires. Receiver restriction: must be below 200k planets, must not be in the same fed, must not be same Pc or IP<br>3. Once the player has given 5 million planets away, Hektar will start charging up.<br>4. After 7 days the Hektar project will be fully charged and the player will be able to start building the Loktar project.<br>5. If the Loktar project should be destroyed, then the player can go back to get another Loktar project in the Hektar project (have to wait another 7 days, and have to pay more ore to the Loktar project)");
// Ends partway through the Warning list, which continues at the start of the next chunk.
pc.write("<br>6. The player needs to spend 2 billion ore to finish building the Loktar project, once completed the player have the option to start to combine the two parts to start the Overmind Project<br>7. Once combined, the `Overlord` (the player) gains the `Overmind Project`, Galactic Crisis mode starts immediately<br>8. The Overlord can then activate an effect on the `Overmind Project` (see effects below) provided if the project have sufficient energy charged up<br><br><br><u>Warning</u><br><br>You need to prepare yourself before combining the two parts of the Overmind Project (Hektar & Loktar). Once combined:<br>1. The game goes into Galactic Crisis mode<br>2. All existing Loktar project will be destroyed<br>3. The Overlord will gain the Overmind project<br>4. Overlord will receive an alien planetary system<br>5. All ships in the most inner system (old system) of the Overlord will be brought forward to this alien system, all ships not in the most inner systems will be lost<br>4. The Overlord`s fleet will increased by +100%");
// The limits stated here, such as 100 bil Pr on RT and 50 bil on non-RT, are display text only;
// nothing in this class enforces them. Backticks are written literally and are not HTML markup.
pc.write("<br>5. No attack restrictions on the Overlord, no damage protection, no newbie protection<br><br><br><u>Special conditions</u><br><br>Fed members of the Overlord can reinforce (build ships for) the Overlord , limited to 100 bil Pr on RT and 50 bil Pr on non-RT, if Overlord goes above this Pr, all attackers gains +300% damage<br>The Overlord have to pay upkeep for the ships built by the fed members, fed members does not need to pay upkeep for this ships<br>Fed members can only build neutral that already exist in the Overlord`s fleet (This means if the Overlord has build c.Cancer the fed members can only build more c.Cancer, if a single stack has been destroyed then the fed members can no longer build ships of that stack)<br>Reinforced ships cost most to build (5x on non-RT and 10x on RT) & v.fast build option not available<br>Normal DP restriction apply for Fed members reinforcing the Overlord (you will be taken out of DP if you are in DP, if not building ships will not effect your DP Tokens)<br><br>No one can start the Galactic Crisis mode if another Galactic Crisis is effect or a `Game-wide event` is active");
// Text only: the five-minute check and the 100 million Pr threshold described here are not
// computed in this class.
pc.write("<br><br>Overlord`s Fed will not be able to accept new members , kick old ones or resign from the fed until the Galactic Crisis is over.<br><br>Capture ability will be disable when attacking the Overlord<br>Overlord will not be able to: receive reinforcements, build/disband ships, attack other empire, gain retals<br>Overlord will not see the details of players who have attacked the Overlord, all attacks will not be shown in the Science > Events or Military > Battle Records<br>Other players will not have to wait x amount of minutes before being able to attack the Overlord<br>Overlord can attack other players (normal attack restrictions apply)<br>All Collective, Marauder & Guardian race gains +20% damage when attacking the Overlord (calculated as +20% not compounded as x1.2)<br><br>Galactic Crisis will end when the Overlord has been killed off by either having less than 100 million Pr, no ships or no planets left. The system checks for this once every 5 minutes therefore the Overlord can drop to below 100 million Pr and rebuild up, the Overmind cant rebuild is he/she has no planets left.");
// Paragraphs are separated by <br><br>, and the only markup besides breaks is <u> on the closing
// section heading.
pc.write("<br><br>Insurance : Overlord will have all his existing planetary systems saved. He/she will receive a Special Planetary System with 200,000 planets, 50% defense rating. If the Overlord happens to die, then the Overlord will go into DP, all his/her saved planetary systems prior to the Galactic Crisis will be given back to the Overlord (minus the 5 mil planet for Overmind Hektar)<br><br>Overlord will not be able to go into Vacation Mode<br>Overlord will not be able to restart his empire or use any of the DNA project<br><br>Galactic Crisis announcements will be hidden for new players (players who have recently signup within the last 3 days)<br>Overmind Activated Effects will not effect new players (players who have recently signup within the last 3 days)<br><br><br><u>Overmind Project Effects</u><br><br>The Overmind Project needs to charge up sufficient energy before able to activate an effect calculated in `energy charged for x amount of hours`. The more powerful the effect the longer the Overmind Project needs to charge up.");
// The \t escapes put tab characters in the output, and HTML collapses each one to a single space.
// For example, "12 hours :" and "-20% to assigned planets" end up one space apart rather than
// aligned in columns.
pc.write("<br><br>Overmind Project effects:<br><br>12 hours :\t-20% to assigned planets on all systems<br>24 hours :\t-20% to credits<br>24 hours :\t-20% to minerals<br>36 hours :\t-10% to minister levels<br>36 hours :\t-20% to pop on all systems<br>48 hours :\t-5% to infra levels<br>72 hours :\tEnslave top 500 people who doesnt have a lord<br>120 hours :\t-20% to all planets<br><br>*Only when Galactic Crisis is active<br><br>Players that doesnt deal sufficient damage to the Overlord will suffer an additional 20% to 30% damage from the Overmind Effect. The actual amount may vary depending on how much damage the player has done to the Overlord (Example: Player will suffer 24% to 26% instead of 20% instead of -20% to credits).<br>Federation members of the Overlord will suffer 30% less damage from the Overmind Effect<br>The Overlord will suffer 0 damage from the Overmind Effect<br>There is a small chance (1-3%) that the player will not be effected The Overmind Effect if the player is online at the same time when the Overmind Effect is activated");
// The attributes are unquoted and the & is raw. The parser still ends the href at > and reads
// popup=help and type=p_overmind as two query parameters; the image path resolves relative to the
// page URL.
pc.write("<br><br>Once an Overmind Effect is activated, the Overmind Project will begin charging again from stratch.<br><br><br><u>Related Topics</u><br><a href=i.cfm?popup=help&type=p_overmind><img src=i/w/b_ar.gif> Overmind Project Summary</a>");
		// Returns null because the page produces output only.
		return null;
	}
	/**
	 * Returns null, since the empty udfs table holds no function to call.
	 */
	public final Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable {return null;}
	/**
	 * Empty, as the page starts no threads.
	 */
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {}
	/**
	 * Returns the supplied default unchanged.
	 */
	public final Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue) {return defaultValue;} 
	/**
	 * Leaves keys empty; called first in the constructor.
	 */
	private final void initKeys(){keys=new Collection.Key[]{
};
}
}
