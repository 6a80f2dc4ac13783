/*
 * Cleans a forum post held in the CHECKTEXT variable of the scope returned by context.us(),
 * rewriting that variable in place and writing nothing but line breaks. The call method runs a
 * fixed chain of contains-then-replace steps, and each step reads the value the previous one left
 * behind, so their order decides the result. HTML characters are escaped first, then words and
 * phrases are swapped, then the first "/me " becomes an emote line carrying the session's
 * USERNAME. The keys built by initKeys are the lookups both variables go through, and the
 * constructor builds them before call can run.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.ReplaceNoCase;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class s_forum_checktext_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports;
	/**
	 * Index 0 is CHECKTEXT and index 1 is USERNAME; every read and write in call goes through
	 * these two entries.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
	public s_forum_checktext_cfm$cf(PageSource source) {
		// initKeys has to run first, because call indexes keys[0] and keys[1] and the array is
		// null until it is set here.
		this.initKeys();
		imports = new ImportDefintion[0];
		// The page declares no functions, so udfs is empty, in line with the empty udfCall further
		// down.
		this.udfs = new UDFProperties[0];
		this.setPageSource(source);
	}
	public final long getVersion() {
		return -3667992527742311643l;
	}
	public final ImportDefintion[] getImportDefintions() {
		// Returns a new empty array instead of the imports field; both are empty, so callers see
		// the same contents.
		return new ImportDefintion[0];
	}
	public final long getSourceLastModified() {
		return 1584230415028l;
	}
	public final long getSourceLength() {
		return 4242l;
	}
	public final long getCompileTime() {
		return 1586433004245l;
	}
	public final int getHash() {
		return 1470718964;
	}
	public final Object call(PageContext context) throws Throwable {
		
		// Escapes HTML characters in CHECKTEXT and swaps offensive words for milder ones
		if(Operator.ct(context.us().get(this.keys[0]),"<")) {
			// Replace with "ALL" is case-sensitive and replaces every occurrence, e.g. "<b>"
			// becomes "&lt;b>" here and "&lt;b&gt;" after the next step. None of the escape steps
			// touches "&", so the entities they add survive every later step.
			context.us().set(this.keys[0],Replace.call(context,Caster.toString(context.us().get(this.keys[0])),"<","&lt;","ALL"));
		}
		
		// Each write emits only the line break that sits between two tags in the template, so the
		// page's output is whitespace alone.
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),">")) {
			context.us().set(this.keys[0],Replace.call(context,Caster.toString(context.us().get(this.keys[0])),">","&gt;","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"\"")) {
			context.us().set(this.keys[0],Replace.call(context,Caster.toString(context.us().get(this.keys[0])),"\"","&quot;","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"'")) {
			// Single quotes become a backtick rather than an entity, so "don't" is stored as
			// "don`t".
			context.us().set(this.keys[0],Replace.call(context,Caster.toString(context.us().get(this.keys[0])),"'","`","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"nigger")) {
			// From here on, each replacement uses ReplaceNoCase with "ALL": matching ignores case
			// and also hits substrings inside longer words, and the replacement is inserted in the
			// case written here.
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"nigger","doh","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"" + ((char)32) + ("crap"))) {
			// The leading space is part of both the pattern and its replacement, so " crap"
			// becomes " crab" with the space kept. Text that begins with the word has no space
			// before it and is left as it is.
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"" + ((char)32) + ("crap"),"" + ((char)32) + ("crab"),"ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"noob")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"noob","newbie","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"wtf")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"wtf","why the heck","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"dick")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"dick","x","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"pussy")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"pussy","cat","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"fuck")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"fuck","x","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"cunt")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"cunt","x","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"whore")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"whore","x","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"vagina")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"vagina","x","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"anal")) {
			// Substring matching in action: "analysis" becomes "behindysis".
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"anal","behind","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"PORN")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"PORN","x-rated","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"tits")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"tits","top","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"" + ((char)32) + ("cum") + "" + ((char)32) + ("")+"")) {
			// The check needs a space on both sides (" cum "), but the replacement pattern is "cum
			// " with only the trailing space. So once the check passes, every "cum " in the text
			// is replaced, including the end of a longer word followed by a space.
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"cum ","reach ","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"" + ((char)32) + ("cums") + "" + ((char)32) + ("")+"")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"cums ","reach ","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"Sperm")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"Sperm","whale","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"asshole")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"asshole","dongkey","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"titties")) {
			// This runs after the "tits" step, but "titties" does not contain "tits", so the
			// earlier step leaves it alone and this one is still needed.
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"titties","top","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"penis")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"penis","x","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"blow job")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"blow job","hair dryer","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"stupid")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"stupid","unintelligent","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"idiot")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"idiot","unintelligent","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"retarded")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"retarded","unintelligent","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"cock")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"cock","chicken","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"lesbians")) {
			// The plural is handled first, though running only the singular step would also yield
			// "girls", so the order of these two does not change the outcome.
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"lesbians","girls","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"lesbian")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"lesbian","girl","ALL"));
		}
		
		context.write("\r\n");
		
		// Matches when the text starts with "ass" and a space or is "ass" alone, or when " ass "
		// appears between spaces. Once it matches, every "ass" is replaced, even inside longer words. That
		// is why "asshole" is handled earlier: reversing the order would turn it into
		// "behindhole".
		if((((Operator.compare(Left.call(context,Caster.toString(context.us().get(this.keys[0])) + " ",4D),"ass ")==0?true:false)==false?false:true)==true?true:((Operator.ct(context.us().get(this.keys[0]),"" + ((char)32) + ("ass") + "" + ((char)32) + ("")+""))==false?false:true))) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"ass","behind","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"shit")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"shit","dung","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"damn")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"damn","dang","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"bitch")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"bitch","dong","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"/me ")) {
			// The "One" flag means only the first "/me " is replaced, with an opening font tag, an
			// asterisk, the session USERNAME and a space. With USERNAME U, "/me waves" becomes
			// "<font class=tb0>*U waves". This comes after the escaping steps, so the tag's angle
			// brackets stay as markup.
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"/me ","<font class=tb0>*" + Caster.toString(context.sessionScope().get(this.keys[1])) + "" + ((char)32) + ("")+"","One"));
			// The closing tag goes at the end of the whole text, so everything after "/me " ends
			// up inside the font element.
			context.us().set(this.keys[0],Caster.toString(context.us().get(this.keys[0])) + "</font>");
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"shut up")) {
			// This and the two steps after it run after the /me step, so they can also rewrite
			// text inside the inserted username.
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"shut up","lower your voice please","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"jerking off")) {
			// Handled before "jerk off", but the patterns do not overlap, since "jerking off" does
			// not contain "jerk off".
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"jerking off","go away","ALL"));
		}
		
		context.write("\r\n");
		
		if(Operator.ct(context.us().get(this.keys[0]),"jerk off")) {
			context.us().set(this.keys[0],ReplaceNoCase.call(context,Caster.toString(context.us().get(this.keys[0])),"jerk off","go away","ALL"));
		}
		
		// Trailing line breaks from the end of the template; call returns null because the page
		// yields no value.
		context.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n");
		return null;
	}

	/**
	 * The page declares no functions, so there is nothing to dispatch and null comes back for any
	 * index.
	 */
	public final Object udfCall(PageContext pc, final UDF udf, final int functionIndex) throws Throwable {
		
		return null;
	}
	
	/**
	 * The page starts no threads, so there is nothing to run for any thread index.
	 */
	public final void threadCall(PageContext pc, final int threadIndex) throws Throwable {
		
	}
	/**
	 * No function arguments exist to supply defaults for, so the caller's fallback is returned
	 * unchanged.
	 */
	public final Object udfDefaultValue(final PageContext pc, final int functionIndex, final int argumentIndex, final Object defaultValue){
		return defaultValue;
	}
	
	
	private final void initKeys() {
		this.keys = new Collection.Key[] {
			KeyImpl.intern("CHECKTEXT"),
			KeyImpl.intern("USERNAME")
		};
	}
	
	
}
