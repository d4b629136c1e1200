/*
 * Persists one sample of a numbered channel: the channel number, a time label as a String and an
 * Integer value, with a database-generated id. The Channel1 to Channel8 repositories select rows
 * by the channel field.
 */
package dorrovia.malygin.model.task_page;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class ChannelPoint {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Integer channel;
    private String time;
    private Integer value;

    public Long getId() {
        return id;
    }

    public Integer getChannel() {
        return channel;
    }

    public String getTime() {
        return time;
    }

    public Integer getValue() {
        return value;
    }
}
