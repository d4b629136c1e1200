/*
 * Fakes live dashboard data on a timer: ten seconds after startup and then every five seconds, it
 * marks one randomly picked PoStatus row online and another offline. It then writes three running
 * counters into header boxes 1, 2 and 3. The counters and the step are fields, so each tick
 * continues from the last one's values, growing after the write.
 */
package dorrovia.malygin.controller;

import dorrovia.malygin.model.homePage.HeaderBox;
import dorrovia.malygin.model.homePage.PoStatus;
import dorrovia.malygin.repository.homePage.HeaderBoxRepository;
import dorrovia.malygin.repository.homePage.PoStatusRepository;
import dorrovia.malygin.repository.task.OldTaskRepository;
import dorrovia.malygin.repository.task.TasksRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;

@EnableAsync
@EnableScheduling
@Configuration
public class Emulator {

    /**
     * These starting values are what the first tick writes; tasks shows 13, then becomes 13 + 3*13
     * = 52 for the next tick.
     */
    int tasks = 13;
    int sql = 21;
    int corrections = 31;
    int step=13;


    @Autowired
    private HeaderBoxRepository headerBoxRepository;
    @Autowired
    private PoStatusRepository poStatusRepository;
    @Autowired
    private TasksRepository tasksRepository;
    @Autowired
    private OldTaskRepository oldTaskRepository;

    @Scheduled(initialDelay = 10000, fixedRate = 5000)
    private void emulate() {

        // The reset runs before the write, so a stored value never exceeds 10000; all three
        // counters restart at 13, sql included, although it started at 21.
        if(tasks>10000) {
            tasks = 13;
        }

        if(sql>10000) {
            sql = 13;
        }

        if(corrections>10000) {
            corrections = 13;
        }

        // The step multiplier cycles 13..100, so increments range from 26 (corrections, step=13) up
        // to 400 (sql, step=100).
        if (step > 100) {
            step = 13;
        }

        // (int)(Math.random()*7+1) yields 1 to 7, so rows with ids 1 to 7 are expected to exist;
        // the offline draw is independent, so when both pick the same id that row ends offline.
        int postatus_online = (int)(Math.random()*7+1);

        PoStatus poStatus = poStatusRepository.findOne((long)postatus_online);
        poStatus.setName("online");
        poStatusRepository.save(poStatus);

        int postatus_off = (int)(Math.random()*7+1);

        PoStatus poStatus_off = poStatusRepository.findOne((long)postatus_off);
        poStatus_off.setName("offline");
        poStatusRepository.save(poStatus_off);


        // Boxes 1, 2 and 3 receive the tasks, sql and corrections counters as text.
        HeaderBox headerBox = headerBoxRepository.findOne(1L);
        headerBox.setValue(String.valueOf(tasks));
        headerBoxRepository.save(headerBox);

        HeaderBox headerBox2 = headerBoxRepository.findOne(2L);
        headerBox2.setValue(String.valueOf(sql));
        headerBoxRepository.save(headerBox2);

        HeaderBox headerBox3 = headerBoxRepository.findOne(3L);
        headerBox3.setValue(String.valueOf(corrections));
        headerBoxRepository.save(headerBox3);

        tasks = tasks +3*step;
        sql = sql +4*step;
        corrections = corrections +2*step;
        step++;
    }

}
