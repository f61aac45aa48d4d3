package lormeria.db;

import java.sql.Connection;

public interface DBManager_itf {
	
	public  Connection GetConnection();


}
