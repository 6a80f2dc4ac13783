package server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import javax.servlet.http.Cookie;

import lucee.loader.engine.CFMLEngine;
import lucee.loader.engine.CFMLEngineFactory;
import lucee.runtime.Component;
import lucee.runtime.PageContext;
import lucee.runtime.type.Array;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jTDS datasource driver description, created through Lucee in the game's web context as Lucee's administrator creates its drivers. */
class DriverTest {

	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@Test
	void jtdsDriver() throws Exception {
		CFMLEngine engine = CFMLEngineFactory.getInstance();
		PageContext pc = engine.createPageContext(new File(Start.setting("lucee.dir"), "webroot").getAbsoluteFile(), "ucc.localhost", "/i.cfm", "",
				new Cookie[0], new HashMap<>(), new HashMap<>(), new HashMap<>(), new ByteArrayOutputStream(), 60000, true);
		try {
			Component jtds = pc.loadComponent("admin.dbdriver.jtds");
			assertEquals("jTDS (MSSQL,Sybase)", jtds.call(pc, "getName", new Object[0]));
			assertEquals(true, ((String) jtds.call(pc, "getDescription", new Object[0])).startsWith("jTDS is an open source 100% pure Java"));
			Array fields = (Array) jtds.call(pc, "getFields", new Object[0]);
			assertEquals(1, fields.size());
			assertEquals("Charset", ((Component) fields.getE(1)).call(pc, "getDisplayName", new Object[0]));
			assertEquals(true, jtds.call(pc, "equals", new Object[] { "net.sourceforge.jtds.jdbc.Driver", "jdbc:jtds:sqlserver://127.0.0.1:1433/ucc" }));
			assertEquals(false, jtds.call(pc, "equals", new Object[] { "net.sourceforge.jtds.jdbc.Driver", "jdbc:jtds:sybase://127.0.0.1:5000/ucc" }));
		} finally {
			engine.releasePageContext(pc, true);
		}
	}
}
