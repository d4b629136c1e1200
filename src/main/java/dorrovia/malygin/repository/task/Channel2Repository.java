/*
 * Spring Data repository over ChannelPoint whose findAll is redefined to return only rows with
 * channel 2.
 */
package dorrovia.malygin.repository.task;

import java.util.Collection;

import dorrovia.malygin.model.task_page.ChannelPoint;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface Channel2Repository extends CrudRepository<ChannelPoint, Long> {

    /**
     * Only findAll is filtered, so inherited methods such as findById or count still see every
     * channel.
     */
    @Query("select p from ChannelPoint p where p.channel = 2")
    @Override
    Collection<ChannelPoint> findAll();
}
