/*
 * Renders the online-chat help box as fixed HTML in a single write: a centred title, three
 * etiquette rules and a link that opens the guidelines popup. It follows the same structure as the
 * invite page, with empty key and function tables set in the constructor, constant metadata, and
 * function and thread hooks that do nothing.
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
 * No field is changed after construction, and call reads none of them.
 */
public final class onlinechat_htm$cf extends PageImpl {
	
	private final ImportDefintion[] imports=new ImportDefintion[0];
	
	private Collection.Key[] keys=new Collection.Key[0];
	private CIPage[] subs;
	public onlinechat_htm$cf(PageSource ps) { 
		// Same order as the other help pages: keys first, then the empty function table, then the
		// page source.
		initKeys();udfs=new UDFProperties[0];this.setPageSource(ps);
	}
	public final long getVersion(){
		return -3667992527742311643L;
	}
	public final ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	public final long getSourceLastModified(){
		return 1584229047724L;
	}
	public final long getSourceLength(){
		return 510L;
	}
	public final long getCompileTime(){
		return 1586478826096L;
	}
	public final int getHash(){
		return -168161417;
	}
	/**
	 * The whole page is one string. The trailing &nbsp;<br> lines add two non-empty lines of
	 * padding under the link.
	 */
	public final Object call(PageContext pc) throws Throwable{
		// The link keeps &amp; in the href. The browser decodes it to a plain & before requesting
		// the query popup=help&type=onlinechat.
		pc.write("<div align=\"center\"><b>ONLINE CHAT</b></div>\r\n"+
"<br>\r\n"+
"<b>What does this do ?</b><br>\r\n"+
"Allows you to chat with other online players.\r\n"+
"<br>\r\n"+
"<br>\r\n"+
"This is a moderated chat, so please ensure you follow our guidelines. Please \r\n"+
"remember:-<bR>\r\n"+
"<br>\r\n"+
"1. Be well mannered<br>\r\n"+
"2. Don't talk about anything touchy / sensitive<br>\r\n"+
"3. Mind your language as children maybe reading this\r\n"+
"<br>\r\n"+
"<br>\r\n"+
"<br>\r\n"+
"<a href=\"i.cfm?popup=help&amp;type=onlinechat\">Click here to view our guidelines</a>\r\n"+
"<br>\r\n"+
"&nbsp;<br>\r\n"+
"&nbsp;<br>\r\n"+
"");return null;
	}
	/**
	 * Returns null because udfs is empty, so there is no function to run.
	 */
	public final Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable {return null;}
	/**
	 * Empty, as the page starts no threads.
	 */
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {}
	/**
	 * Returns the given default unchanged, since there are no function arguments.
	 */
	public final Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue) {return defaultValue;} 
	private final void initKeys(){keys=new Collection.Key[]{
};
}
}
