/*
 * Renders the Overmind bounty help page as fixed HTML in two writes. The first explains the
 * project, the bounty, the reward tiers and their conditions, and the second adds the
 * related-topic links. Setup and the other overrides follow the same pattern as the other help
 * pages, with only the constants differing.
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

public final class p_overmindb_htm$cf extends PageImpl {
	
	private final ImportDefintion[] imports=new ImportDefintion[0];
	
	private Collection.Key[] keys=new Collection.Key[0];
	private CIPage[] subs;
	public p_overmindb_htm$cf(PageSource ps) { 
		// Keys are set first, then an empty udfs table, then the page source.
		initKeys();udfs=new UDFProperties[0];this.setPageSource(ps);
	}
	public final long getVersion(){
		return -3667992527742311643L;
	}
	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	public final long getSourceLastModified(){
		return 1584229027032L;
	}
	public final long getSourceLength(){
		return 1301L;
	}
	public final long getCompileTime(){
		return 1586990918733L;
	}
	public final int getHash(){
		return -244119233;
	}
	public final Object call(PageContext pc) throws Throwable{
		// The reward tiers and the 50% reduction are stated as text only; nothing here reads
		// damage figures or computes rewards.
		pc.write("<u>What is the Overmind Project ?</u><br><br>Anyone who manages to hold on to the Overmind Project for more than x amount of hours gets to activate an effect, which ranges from destroying a percentage of everyone`s ships to infrastructure levels.<br><br>Note: Overlord is the term used to call the person who starts the Overmind Project<br><br><br><u>What is Overmind Bounty ?</u><br><br>The `Council` have declared war on the Overlord and will offer a reward to those players who have contributed the most to the war against the Overmind.<br><br><br><u>Rewards</u><br><br>The reward will go to the players who have done the most damage to the Overlord (in terms of Ship Pr)<br><br>Top 5 : 10k planets on all your systems<br>Top 6 to 30 : +5k planets to all your systems<br><br><br><u>Conditions</u><br><br>o The list of `top players` that does the most damage to the Overlord will only be posted after the Overlord is dead<br>o Reward will be reduced by 50% if the Overlord survives for more than 3 days<br>o It may take 1-2 days for reward to be given out to all players");
// Each link opens the help popup through i.cfm with unquoted attributes and a raw &, which HTML
// parsers still split into the popup and type parameters. The trailing <br> closes the last line.
pc.write("<br><br><br><u>Related Topics</u><br><a href=i.cfm?popup=help&type=p_overmind><img src=i/w/b_ar.gif> Overmind Project Summary</a><br><a href=i.cfm?popup=help&type=p_overmind><img src=i/w/b_ar.gif> Overmind Project Details</a><br>");
		return null;
	}
	/**
	 * Returns null because udfs is empty, so no function exists to run.
	 */
	public final Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable {return null;}
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {}
	/**
	 * Returns the supplied default unchanged, since no function takes arguments.
	 */
	public final Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue) {return defaultValue;} 
	private final void initKeys(){keys=new Collection.Key[]{
};
}
}
