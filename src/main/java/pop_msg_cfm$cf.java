/*
 * Shows a popup with a message taken from the URL for a logged-in session, and refuses to run
 * unless IHASRUNFLAG exists. call aborts the page with a notice when the flag is missing.
 * Otherwise, with session.USERID present, it either renders url.MSG with a link built from
 * url.RANURL, or writes a script that closes the window.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class pop_msg_cfm$cf extends PageImpl {



	private final ImportDefintion[] imports;


	
	private Collection.Key[] keys;
	private CIPage[] subs;

	public pop_msg_cfm$cf(PageSource source) {
		initKeys();
		imports=new ImportDefintion[]{
			
		};

		udfs=new UDFProperties[]{
			
		};
		setPageSource(source);
	}
	
	public final long getVersion(){
		return -3667992527742311643L;
	}
	public final ImportDefintion[] getImportDefintions(){
		return imports;
	}

	
	public final long getSourceLastModified(){
		return 1584230296291L;
	}

	public final long getSourceLength(){
		return 1030L;
	}
	public final long getCompileTime(){
		return 1586914352710L;
	}
	public final int getHash(){
		return 2050371103;
	}
	
	
	public final Object call(PageContext pc ) throws Throwable{
// the page may only be run through an including page
if(Operator.compare(ParameterExists.call(pc , "IHASRUNFLAG"),"NO")==0) { 
pc.outputStart();
try {
pc.write("Direct access violation");
} finally {
pc.outputEnd();
}
 // The abort tag is taken from the page context's tag pool and handed back in the finally block,
 // even when the abort exception is thrown.
 Abort tag;
		tag=(Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/pop_msg.cfm:1");  


try { 
tag.doStartTag();
// 5: skip the rest of the page
if(tag.doEndTag()==Tag.SKIP_PAGE) {
// Throwing the page-scope Abort is what stops execution; without it the checks below would still
// run.
throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE); 
 }
} finally{((PageContextImpl) pc).reuse(tag);} 
 
}
pc.write("\r\n");
// Without session.USERID only line breaks are written.
if(ParameterExists.call(pc , "session.USERID")) { 
pc.write("\r\n\r\n");
if(ParameterExists.call(pc , "url.MSG")) { 
pc.write("\r\n\t");
pc.outputStart();
try {
pc.write("\r\n<table width=320 height=150 cellpadding=2><tr><td align=center>\r\n<b>IMPORTANT MESSAGE</b><Br>&nbsp;<br>\r\n<table class=bodybox width=95%><TR><Td align=center>&nbsp;<br>");
pc.write(escapeHtml(Caster.toString(pc.urlScope().get(keys[0]))));
pc.write("<br>&nbsp;</td></tr></table>\r\n<img src=");
pc.write(Caster.toString(pc.us().get(keys[1])));
pc.write("sp_.gif height=5 width=1><bR>\r\n<table cellspacing=0 cellpadding=0 align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb1 id=\"n_991\" onmouseover=\"NLcso('n_991');\" onmouseout=\"NLcso2('n_991');\" onclick=\"NLcso3('n_991'); location.href='i.cfm?");
pc.write(escapeHtml(escapeJsString(Caster.toString(pc.urlScope().get(keys[2])))));
pc.write("popup=msg&c=1';\"><Td> &nbsp; <a href=# onclick=self.close();>Close</a> &nbsp; </td></tr></table></td></tr></table><img src=");
pc.write(Caster.toString(pc.us().get(keys[1])));
pc.write("sp_.gif height=5 width=1><bR></td></tr></table>\r\n\t");
} finally {
pc.outputEnd();
}
pc.write("\r\n");
}else { 
pc.write("\r\n\t");
pc.outputStart();
try {
// Without url.MSG the popup closes itself.
pc.write("<script>self.close();</script><div align=center>&nbsp;<br>Closing window...");
} finally {
pc.outputEnd();
}
pc.write("\r\n");
} 
pc.write("\r\n\r\n");
}
return null;
		}
	
	public final Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable{
		return null;
	 }
  
	public final void threadCall(PageContext pc,int threadIndex) throws Throwable {
		
	}

	public final Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Escapes the five characters with meaning in HTML text and quoted attributes; a<b becomes
	 * a&lt;b. Empty input gives an empty string.
	 */
	private static String escapeHtml(String s) {
		// s must be non-null since its length is read first; the capacity is only a starting size
		// that grows as entities are added.
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String escapeJsString(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c < 0x20 || c == '<' || c == '>') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private final void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("MSG") // 0 
,
			KeyImpl.intern("IDIR") // 1 
,
			KeyImpl.intern("RANURL") // 2 

		}
;
	}
}
